/*
 * A three-argument function object that Compose calls with a Modifier, the composer and change
 * flags. It emits no UI on either path.
 */
package com.brivaza.bfcompose.ui.rows;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class HorizontalHeaderRowEmptyContent extends Lambda implements Function3 {
    public static final HorizontalHeaderRowEmptyContent INSTANCE = new HorizontalHeaderRowEmptyContent();

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        // Unboxes the flags through Number and returns Unit.INSTANCE, the value a Unit function
        // must yield when it is called through the generic interface.
        invoke((Modifier) modifier, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    // Empty content: only skips when nothing changed.
    public final void invoke(Modifier modifier, Composer composer, int changed) {
        if ((changed & 0x51 ^ 0x10) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }

    HorizontalHeaderRowEmptyContent() {
        // An arity of 3 matches the Function3 interface it implements.
        super(3);
    }
}
