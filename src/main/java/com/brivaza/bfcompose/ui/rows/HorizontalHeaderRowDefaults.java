package com.brivaza.bfcompose.ui.rows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$HorizontalHeaderRowKt {
    public static final ComposableSingletons$HorizontalHeaderRowKt INSTANCE = new ComposableSingletons$HorizontalHeaderRowKt();

    /**
     * Created once when the class loads, with a fixed key. Every caller receives this same lambda
     * instance.
     */
    public static Function3<Modifier, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-985533763,
            false, ComposableSingletons$HorizontalHeaderRowKt$1.INSTANCE);

    public final Function3<Modifier, Composer, Integer, Unit> getLambda_1$bfcompose_release() {
        return lambda_1;
    }
}
