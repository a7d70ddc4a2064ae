// Stand-in for the Android support library's LinearLayoutManager: RecyclerView lays rows out
// vertically by itself.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
