package geometry;

/**
 * Common base of the geometry models (Padding, Span); they share no members.
 */
public class BaseMetrics {
}
