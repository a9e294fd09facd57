/*
 * Holds a single static hu instance, created when lu is initialized.
 */
package ads.inject;

public final class lu {

    public static final hu a = new hu();

}
