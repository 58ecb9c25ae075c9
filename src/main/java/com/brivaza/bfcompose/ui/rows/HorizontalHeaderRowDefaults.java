/*
 * Builds one composable lambda that takes a Modifier and draws nothing, using
 * HorizontalHeaderRowEmptyContent, when the class loads.
 */
package com.brivaza.bfcompose.ui.rows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HorizontalHeaderRowDefaults {
    public static final HorizontalHeaderRowDefaults INSTANCE = new HorizontalHeaderRowDefaults();

    public static Function3<Modifier, Composer, Integer, Unit> emptyContent = (Function3) ComposableLambdaKt.composableLambdaInstance(-985533763,
            false, HorizontalHeaderRowEmptyContent.INSTANCE);

    /**
     * Reads the static field, so every caller reaching it through INSTANCE shares the same lambda
     * object.
     */
    public final Function3<Modifier, Composer, Integer, Unit> getEmptyContent() {
        return emptyContent;
    }
}
