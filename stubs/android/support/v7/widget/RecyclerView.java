// Stand-in for the Android support library's RecyclerView, under the shrunk build's names:
// shows its adapter's rows one under another.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    /**
     * Creates and adds every item's row at once, in order; the library's RecyclerView builds rows
     * lazily during layout, only enough to fill the view.
     */
    public <VH extends w> void setAdapter(a_2<VH> adapter) {
        for (int position = 0; position < adapter.a(); position++) {
            VH holder = adapter.a(this, adapter.a(position));
            holder.position = position;
            adapter.a(holder, position);
            addView(holder.a);
        }
    }

    /** The adapter: item count, view type, holder creation and binding. */
    public abstract static class a_2<VH extends w> {
        public abstract int a();

        public abstract int a(int position);

        public abstract VH a(ViewGroup parent, int viewType);

        public abstract void a(VH holder, int position);
    }

    /** The holder of one row's view. */
    public abstract static class w {
        public final View a;
        int position = -1;

        public w(View itemView) {
            a = itemView;
        }

        /** The position this holder was bound to. */
        public final int e() {
            return position;
        }
    }
}
