// Stand-in for the Android support library annotation android.support.annotation.VisibleForTesting.
package android.support.annotation;

import static java.lang.annotation.RetentionPolicy.CLASS;

import java.lang.annotation.Retention;

/** Marks a member whose visibility was relaxed only so that tests can reach it. */
@Retention(CLASS)
public @interface VisibleForTesting {
    int PRIVATE = 2;
    int PACKAGE_PRIVATE = 3;
    int PROTECTED = 4;
    int NONE = 5;

    /** The visibility the member would have if it were not exposed for tests. */
    int otherwise() default PRIVATE;
}
