package app.protobuf.encoder;

import app.protobuf.config.Configurator;
import app.protobuf.core.EncodingException;
import app.protobuf.core.ObjectEncoder;
import app.protobuf.message.ProtoMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class ProtobufEncoder {
   public final HashMap objectEncoders;
   public final HashMap valueEncoders;
   public final UnsupportedTypeEncoder fallbackEncoder;

   public ProtobufEncoder(HashMap objectEncoders, HashMap valueEncoders, UnsupportedTypeEncoder fallbackEncoder) {
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
   }

   public final void encode(ProtoMessage message, ByteArrayOutputStream stream) throws IOException {
      Object charset = ProtobufDataEncoder.utf8Charset;
      ProtobufDataEncoder dataEncoder = new ProtobufDataEncoder(stream, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
      HashMap encoders = this.objectEncoders;
      Class messageType = ProtoMessage.class;
      ObjectEncoder encoder = (ObjectEncoder)encoders.get(messageType);
      if (encoder != null) {
         encoder.encode(message, dataEncoder);
      } else {
         String typeName = String.valueOf(messageType);
         String message1 = "No encoder for " + typeName;
         throw new EncodingException(message1);
      }
   }

   public static final class EncoderConfig implements Configurator<EncoderConfig> {
      public static final UnsupportedTypeEncoder fallbackEncoder = new UnsupportedTypeEncoder();
   }
}
