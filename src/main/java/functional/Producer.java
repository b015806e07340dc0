package functional;

import kotlin.jvm.functions.Function0;

/**
 * A deferred block run by invoke(); being a Function0, Kotlin callers can call it as a function.
 */
public interface Producer extends Function0<Object> {
    @Override
    Object invoke();
}
