/*
 * Thread that flushes and releases an AudioTrack and, in finally, calls open() on the owner's e_3
 * even if either call throws.
 */
package ads.inject;

import android.media.AudioTrack;

public final class yv1 extends Thread {
    public final zv1 c;
    public final AudioTrack b;

    public yv1(zv1 owner, AudioTrack audioTrack)
    {
        this.c = owner;
        this.b = audioTrack;
    }

    @Override
    public final void run() {
        try {
            b.flush();
            b.release();

        } finally {
            c.e_3.open();
        }
    }
}
