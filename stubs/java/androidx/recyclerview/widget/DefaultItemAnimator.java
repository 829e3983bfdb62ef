// Stand-in for AndroidX recyclerview: the default item animator (items change at once here).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
