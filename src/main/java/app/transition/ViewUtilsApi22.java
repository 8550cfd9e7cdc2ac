package app.transition;

import compat.ViewUtilsBase;

/**
 * API 22: the base implementation serves.
 */
public class ViewUtilsApi22 extends ViewUtilsBase {
}
