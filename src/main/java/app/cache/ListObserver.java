/*
 * Forwards each non-null purchase list from a LiveData to PurchaseUtils.recordPurchases, together
 * with the editor's view model; a null value is skipped.
 */
package app.cache;

import billing.purchase.PurchaseUtils;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

import java.util.List;

public class ListObserver implements androidx.lifecycle.Observer {
    public final EditorActivity editor;

    public ListObserver(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onChanged(Object value) {
        List purchases = (List) value;
        if (purchases == null) return;
        PurchaseUtils.recordPurchases(editor.editorViewModel, purchases);
    }
}
