/*
 * Carries what ShareImageTask needs for the share chooser: the context that starts it, the subject
 * extra and the chooser title.
 */
package app.collage.share;

import android.content.Context;
import android.net.Uri;

public final class ShareInfo implements ImageUtils.Payload<Uri> {
    public final Context context;
    public final String subject;
    public final String chooserTitle;

    public ShareInfo(Context context, String subject, String chooserTitle) {
        this.context = context;
        this.subject = subject;
        this.chooserTitle = chooserTitle;
    }
}
