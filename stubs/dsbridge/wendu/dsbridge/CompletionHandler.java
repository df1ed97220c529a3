// Stand-in for DSBridge-Android 3.x (not served): the callback a JS method answers through.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
