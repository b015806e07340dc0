package app.protobuf.encoder;

import app.protobuf.core.EncodingException;
import app.protobuf.core.FieldDescriptor;
import app.protobuf.core.ObjectEncoder;
import app.protobuf.core.ObjectEncoderContext;
import app.protobuf.core.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufDataEncoder implements ObjectEncoderContext {
   public static final Charset utf8Charset = Charset.forName("UTF-8");
   public static final FieldDescriptor keyField;
   public static final FieldDescriptor valueField;
   public static final NoopEncoder noopEncoder;
   public final ValueEncoderContext valueContext = new ValueEncoderContext(this);
   public OutputStream out;
   public final HashMap objectEncoders;
   public final HashMap valueEncoders;
   public final UnsupportedTypeEncoder fallbackEncoder;

   static {
      ProtobufTagValue keyTag = new ProtobufTagValue(1);
      HashMap keyAnnotations = new HashMap<>();
      keyAnnotations.put(Protobuf.class, keyTag);
      keyField = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap<>(keyAnnotations)));
      ProtobufTagValue valueTag = new ProtobufTagValue(2);
      HashMap valueAnnotations = new HashMap<>();
      valueAnnotations.put(Protobuf.class, valueTag);
      valueField = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap<>(valueAnnotations)));
      noopEncoder = new NoopEncoder();
   }

   public ProtobufDataEncoder(ByteArrayOutputStream out, HashMap encoders, HashMap valueEncoders, UnsupportedTypeEncoder fallbackEncoder) {
      this.out = (OutputStream)out;
      this.objectEncoders = encoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
   }

   public static int getFieldNumber(FieldDescriptor field) {
      Annotation annotation = (Annotation)field.annotations.get(Protobuf.class);
      if (annotation != null) {
         Protobuf protobuf = (Protobuf)annotation;
         return ((ProtobufTagValue)protobuf).value;
      } else {
         throw new EncodingException("Field has no @Protobuf config");
      }
   }

   public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
      this.encodeValue(field, value, true);
      return this;
   }

   public final void encodeDouble(FieldDescriptor field, double value, boolean skipDefault) throws IOException {
      if (!skipDefault || value != (double)0.0F) {
         this.writeVarint32(getFieldNumber(field) << 3 | 1);
         ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
         byte[] bytes = buffer.putDouble(value).array();
         this.out.write(bytes);
      }

   }

   public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
      if (!skipDefault || value != 0) {
         Annotation annotation = (Annotation)field.annotations.get(Protobuf.class);
         if (annotation != null) {
            Protobuf protobuf = (Protobuf)annotation;
            this.writeVarint32(((ProtobufTagValue)protobuf).value << 3);
            this.writeVarint32(value);
         } else {
            throw new EncodingException("Field has no @Protobuf config");
         }
      }
   }

   public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
      this.encodeInt(field, value ? 1 : 0, true);
      return this;
   }

   public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
      this.encodeInt(field, value, true);
      return this;
   }

   public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
      if (value != 0L) {
         Annotation annotation = (Annotation)field.annotations.get(Protobuf.class);
         if (annotation != null) {
            Protobuf protobuf = (Protobuf)annotation;
            this.writeVarint32(((ProtobufTagValue)protobuf).value << 3);
            this.writeVarint64(value);
         } else {
            throw new EncodingException("Field has no @Protobuf config");
         }
      }

      return this;
   }

   public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
      this.encodeDouble(field, value, true);
      return this;
   }

   public final void encodeValue(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
      if (value != null) {
         if (value instanceof CharSequence) {
            CharSequence sequence = (CharSequence)value;
            if (!skipDefault || sequence.length() != 0) {
               this.writeVarint32(getFieldNumber(field) << 3 | 2);
               byte[] bytes = sequence.toString().getBytes(utf8Charset);
               this.writeVarint32(bytes.length);
               this.out.write(bytes);
            }
         } else if (value instanceof Collection) {
            for (Object element : (Collection)value) {
               this.encodeValue(field, element, false);
            }
         } else if (value instanceof Map) {
            for (Object entry : ((Map)value).entrySet()) {
               this.encodeNested(noopEncoder, field, entry, false);
            }
         } else if (value instanceof Double) {
            this.encodeDouble(field, (Double)value, skipDefault);
         } else if (value instanceof Float) {
            float floatValue = (Float)value;
            if (!skipDefault || floatValue != 0.0F) {
               this.writeVarint32(getFieldNumber(field) << 3 | 5);
               ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
               byte[] bytes = buffer.putFloat(floatValue).array();
               this.out.write(bytes);
            }
         } else if (value instanceof Number) {
            long longValue = ((Number)value).longValue();
            if (!skipDefault || longValue != 0L) {
               Annotation annotation = (Annotation)field.annotations.get(Protobuf.class);
               if (annotation != null) {
                  Protobuf protobuf = (Protobuf)annotation;
                  this.writeVarint32(((ProtobufTagValue)protobuf).value << 3);
                  this.writeVarint64(longValue);
               } else {
                  throw new EncodingException("Field has no @Protobuf config");
               }
            }
         } else if (value instanceof Boolean) {
            this.encodeInt(field, ((Boolean)value).booleanValue() ? 1 : 0, skipDefault);
         } else if (value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            if (!skipDefault || bytes.length != 0) {
               this.writeVarint32(getFieldNumber(field) << 3 | 2);
               this.writeVarint32(bytes.length);
               this.out.write(bytes);
            }
         } else {
            Class objectType = value.getClass();
            ObjectEncoder objectEncoder = (ObjectEncoder)this.objectEncoders.get(objectType);
            if (objectEncoder != null) {
               this.encodeNested(objectEncoder, field, value, skipDefault);
            } else {
               Class valueType = value.getClass();
               ValueEncoder valueEncoder = (ValueEncoder)this.valueEncoders.get(valueType);
               if (valueEncoder != null) {
                  ValueEncoderContext context = this.valueContext;
                  context.hasValue = false;
                  context.field = field;
                  context.skipDefault = skipDefault;
                  valueEncoder.encode(value, context);
               } else if (value instanceof ProtoEnum) {
                  this.encodeInt(field, ((ProtoEnum)value).getNumber(), true);
               } else if (value instanceof Enum) {
                  this.encodeInt(field, ((Enum)value).ordinal(), true);
               } else {
                  this.encodeNested(this.fallbackEncoder, field, value, skipDefault);
               }
            }
         }
      }
   }

   public final void encodeNested(ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
      // The first pass only measures the encoded length of the nested message.
      CountingOutputStream counter = new CountingOutputStream();
      counter.count = 0L;

      long length;
      try {
         OutputStream previous = this.out;
         this.out = counter;

         try {
            encoder.encode(value, this);
         } finally {
            this.out = previous;
         }

         length = counter.count;
      } catch (Throwable error) {
         try {
            counter.close();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      counter.close();
      if (!skipDefault || length != 0L) {
         this.writeVarint32(getFieldNumber(field) << 3 | 2);
         this.writeVarint64(length);
         encoder.encode(value, this);
      }

   }

   public final void writeVarint32(int value) throws IOException {
      long remaining = (long)value;

      while((remaining & -128L) != 0L) {
         int current = (int)remaining;
         remaining = (long)(current >>> 7);
         this.out.write(current & 127 | 128);
      }

      this.out.write((int)remaining & 127);
   }

   public final void writeVarint64(long value) throws IOException {
      while((value & -128L) != 0L) {
         int current = (int)value;
         value >>>= 7;
         this.out.write(current & 127 | 128);
      }

      this.out.write((int)value & 127);
   }
}
