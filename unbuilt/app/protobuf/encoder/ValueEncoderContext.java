package app.protobuf.encoder;

import app.protobuf.core.EncodingException;
import app.protobuf.core.FieldDescriptor;
import app.protobuf.core.ValueSink;

import java.io.IOException;

public final class ValueEncoderContext implements ValueSink {
   public final ProtobufDataEncoder encoder;
   public boolean hasValue;
   public FieldDescriptor field;
   public boolean skipDefault;

   public ValueEncoderContext(ProtobufDataEncoder encoder) {
      this.encoder = encoder;
      this.hasValue = false;
      this.skipDefault = false;
   }

   public final ValueSink add(String value) throws IOException {
      if (!this.hasValue) {
         this.hasValue = true;
         ProtobufDataEncoder dataEncoder = this.encoder;
         FieldDescriptor currentField = this.field;
         boolean skip = this.skipDefault;
         dataEncoder.encodeValue(currentField, value, skip);
         return this;
      } else {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      }
   }

   public final ValueSink add(boolean value) throws IOException {
      if (!this.hasValue) {
         this.hasValue = true;
         ProtobufDataEncoder dataEncoder = this.encoder;
         FieldDescriptor currentField = this.field;
         boolean skip = this.skipDefault;
         dataEncoder.encodeInt(currentField, value ? 1 : 0, skip);
         return this;
      } else {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      }
   }
}
