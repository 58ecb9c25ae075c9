package com.brivaza.bfcompose.ui.rows;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$HorizontalRowKt {
    public static final ComposableSingletons$HorizontalRowKt INSTANCE = new ComposableSingletons$HorizontalRowKt();

    /**
     * Created once when the class loads, with a fixed key. Every caller receives this same lambda
     * instance.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-985536804,
            false, ComposableSingletons$HorizontalRowKt$1.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$bfcompose_release() {
        return lambda_1;
    }
}
