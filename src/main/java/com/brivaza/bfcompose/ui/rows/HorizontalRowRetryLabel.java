/*
 * A three-argument function object that Compose calls with a RowScope, the composer and change
 * flags to show the fixed text "Try again?".
 */
package com.brivaza.bfcompose.ui.rows;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.brivaza.bfcompose.autosizetext.AutoSizeTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class HorizontalRowRetryLabel extends Lambda implements Function3 {
    public static final HorizontalRowRetryLabel INSTANCE = new HorizontalRowRetryLabel();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Casts the scope and composer and unboxes the flags. A non-Number flag argument throws
        // ClassCastException before anything is drawn.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    // Label of the retry button.
    public final void invoke(RowScope buttonScope, Composer composer, int changed) {
        // When the flags and the composer allow skipping, the group keeps its earlier output and
        // no text is emitted again.
        if ((changed & 0x51 ^ 0x10) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the text and the composer are given; every other argument is null, zero or
            // false.
            AutoSizeTextKt.AutoSizeText("Try again?", null, 0L, null, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, null, null, null, null, composer, 6, 0, 262142);
        }
    }

    HorizontalRowRetryLabel() {
        super(3);
    }
}
