// Stand-in for the Android support library class android.support.v7.widget.DefaultItemAnimator.
package android.support.v7.widget;

/** The default item animator; the stand-in RecyclerView rebuilds without animating. */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
