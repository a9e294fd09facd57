/*
 * Shows a four-column grid of shapes from the int array passed to newInstance. The array travels
 * in the fragment arguments under "shapesArray", so it is available again when the fragment is
 * recreated from those arguments. The grid adapter gets a ShapeGridPicker whose listener returns
 * the chosen index as the host activity's result and finishes that activity.
 */
package app.picker.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortator.phinsh.collagemaker.R;

@SuppressWarnings("ALL")
public class ShapesFragment extends Fragment {

    public static ShapesFragment newInstance(int[] shapesArray) {
        ShapesFragment shapesFragment = new ShapesFragment();
        Bundle args = new Bundle();
        args.putIntArray("shapesArray", shapesArray);
        shapesFragment.setArguments(args);
        return shapesFragment;
    }

    public ShapesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getArguments is null when the fragment was made with the no-argument constructor instead
        // of newInstance, and this line then throws.
        int[] shapesArray = this.getArguments().getIntArray("shapesArray");
        View view = inflater.inflate(R.layout.c0, container, false);
        // The hosting activity must be an AppCompatActivity, or this cast fails.
        AppCompatActivity fragmentActivity = (AppCompatActivity) getActivity();
        int selected = GridDefaults.INDEX_NONE;

        RecyclerView grid = view.findViewById(R.id.mx);
        GridLayoutManager layoutManager = new GridLayoutManager(fragmentActivity, 4);
        OptionsAdapter adapter = new OptionsAdapter(shapesArray, new ShapeGridPicker(fragmentActivity, new ResultShapeListener(fragmentActivity)), 1);

        grid.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter the grid's own size, so it can skip
        // a relayout of the parent.
        grid.setHasFixedSize(true);
        grid.setAdapter(adapter);

        return view;
    }
}
