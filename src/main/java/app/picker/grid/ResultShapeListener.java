/*
 * Turns a shape choice into an activity result: the chosen index goes into an intent extra, the
 * result is set to RESULT_OK, and the activity finishes so its caller receives the index.
 */
package app.picker.grid;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.text.StringDecoder;

public final class ResultShapeListener implements ShapeGridPicker.ShapeListener {
    public final AppCompatActivity activity;

    public ResultShapeListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShapeSelected(int index) {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(4115187701711409730L), index);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
