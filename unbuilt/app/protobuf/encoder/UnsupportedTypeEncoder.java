package app.protobuf.encoder;

import app.protobuf.core.EncodingException;
import app.protobuf.core.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
   public final void encode(Object value, Object context) {
      Class type = value.getClass();
      String typeName = type.getCanonicalName();
      throw new EncodingException("Couldn't find encoder for type " + typeName);
   }
}
