package toast;

/** The toast helpers under the name ToastFactory (also reached as ToastFactory.ToastHelper). */
public class ToastFactory extends toast.ToastHelper {
    public static final ToastFactory INSTANCE = new ToastFactory();

    protected ToastFactory() {}

    /** The same helpers as toast.ToastHelper. */
    public static class ToastHelper extends toast.ToastHelper {
        protected ToastHelper() {}
    }
}
