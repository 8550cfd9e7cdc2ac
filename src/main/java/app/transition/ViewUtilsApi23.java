package app.transition;

/**
 * API 23 to 28: the base implementation serves.
 */
public class ViewUtilsApi23 extends ViewUtilsApi22 {
}
