/*
 * Operations that one message type exposes to the runtime: writing, merging from another message
 * or a stream, freezing, comparing, sizing, creating instances and checking required fields.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void writeTo(Object obj, CanvasScope canvasScope) throws IOException;

    void mergeFrom(Object obj, Object obj2);

    void mergeFromStream(Object obj, CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException;

    void makeImmutable(Object obj);

    boolean equalsMessages(MessageLite message, MessageLite message2);

    int computeSerializedSize(MessageLite message);

    int computeSerializedSizeLite(MessageLite message);

    MessageLite newInstance();

    boolean isInitialized(Object obj);
}
