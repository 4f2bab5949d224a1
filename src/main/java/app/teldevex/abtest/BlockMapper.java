/*
 * Adapts a Kotlin one-argument function to an RxJava Function. Each incoming value is cast to
 * String, checked for null and passed to the wrapped block, whose result is returned unchanged.
 */
package app.teldevex.abtest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class BlockMapper implements Function {
    public final Function1 block;

    @Override
    public final Object apply(Object obj) {
        Function1 block = this.block;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(str, "");
        return block.invoke(str);
    }

    public BlockMapper(Function1 function1) {
        this.block = function1;
    }
}
