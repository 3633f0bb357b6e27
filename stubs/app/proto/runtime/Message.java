// Stand-in: shaded protobuf-lite runtime, descriptive name of a class the s.* runtime implements.
package app.proto.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** GeneratedMessageLite (s.b0_2): b holds the unknown fields. */
public abstract class Message extends proto.RequestMessage {
    public UnknownFields b = UnknownFields.EMPTY;

    public abstract Object getDefaultInstance();

    public static Object invokeGetter(Method method, MessageLite message) {
        try {
            return method.invoke(message);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    public static s.f0_2 mutableCopy(ProtoList list) {
        return s.b0_2.k((s.f0_2) list);
    }
}
