package util.guard;

import io.reactivex.functions.Function;

/**
 * Static helpers to verify arguments.
 */
public final class Preconditions {

  static final Function<Object, Object> NOOP_FUNCTION = new NoopFunction();

  /**
   * Ensures that {@code value} is positive.
   *
   * @param value the value to check
   * @param paramName the name of the checked parameter, used in the error message
   * @return the value of {@code value}
   * @throws IllegalArgumentException if {@code value} is zero or negative
   */
  public static int verifyPositive(int value, String paramName) {
    // Zero is rejected along with negative values. The value is returned so the check can be used
    // inline.
    if (value <= 0) {
      throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
    }
    return value;
  }

  static final class NoopFunction implements Function<Object, Object> {
    /** Hands its argument back unchanged. */
    @Override
    public Object apply(Object v) {
      return v;
    }
  }
}
