/*
 * Declares an empty package-private final class with no fields or methods.
 */
package cn.com.daltator.libconsultanttool.update;

final class EndCauseMapping {
}
