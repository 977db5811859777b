// Stand-in for the android-spinnerwheel library (antistatic.spinnerwheel.adapters): the items a
// wheel shows.
package antistatic.spinnerwheel.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    /** The view showing item index, reusing convertView when it is not null. */
    View getItem(int index, View convertView, ViewGroup parent);
}
