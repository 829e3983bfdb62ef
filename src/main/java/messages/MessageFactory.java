package messages;

/** The toast helpers under the name MessageFactory. */
public class MessageFactory extends toast.ToastHelper {
    protected MessageFactory() {}
}
