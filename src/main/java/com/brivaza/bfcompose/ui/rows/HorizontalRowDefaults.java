/*
 * Builds one composable lambda over a RowScope that shows the retry text from
 * HorizontalRowRetryLabel, when the class loads.
 */
package com.brivaza.bfcompose.ui.rows;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HorizontalRowDefaults {
    public static final HorizontalRowDefaults INSTANCE = new HorizontalRowDefaults();

    public static Function3<RowScope, Composer, Integer, Unit> retryLabel = (Function3) ComposableLambdaKt.composableLambdaInstance(-985536804,
            false, HorizontalRowRetryLabel.INSTANCE);

    /**
     * Returns the static field, so every caller going through INSTANCE shares one lambda.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getRetryLabel() {
        return retryLabel;
    }
}
