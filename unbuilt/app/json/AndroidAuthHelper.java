package app.json;

import jsonbase.JsonFactory;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import jsoncore.Encoding;
import jsoncore.JsonFactoryConfig;
import jsoncore.JsonFeature;
import jsoncore.JsonTokenType;

import app.util.JsonGeneratorBase;
import app.util.Utf8JsonGenerator;
import app.util.WriterJsonGenerator;

import jsonio.CharacterEscapes;
import jsonio.IoContext;
import jsonio.Utf8Writer;

import jsonapi.JsonToken;

public final class AndroidAuthHelper extends JsonFactory
{
    public static final class AndroidAuthDefaults{
        public static final AndroidAuthHelper instance = new AndroidAuthHelper();
    }

    public final JsonFactoryConfig jsonConfig;

    public AndroidAuthHelper() {
        this.jsonConfig = new JsonFactoryConfig();
        // Open JSON content is not closed automatically.
        jsonConfig.featureFlags &= ~JsonFeature.Feature.AUTO_CLOSE_JSON_CONTENT.mask;
    }

    @Override
    public final GeneratorAdapter createJsonGenerator(OutputStream out) throws UnsupportedEncodingException
    {
        Encoding enc = Encoding.UTF8;
        JsonFactoryConfig cfg = jsonConfig;
        IoContext ctxt = cfg.createContext(out, false);
        ctxt.encoding = enc;
        JsonGeneratorBase gen;
        if (enc == Encoding.UTF8) {
            gen = new Utf8JsonGenerator(ctxt, cfg.featureFlags, out);
            CharacterEscapes esc = cfg.escapes;
            if (esc != JsonFactoryConfig.defaultEscapes) {
                gen.characterEscapes = esc;
            }
        } else {
            Writer w;
            if (enc == Encoding.UTF8) {
                w = new Utf8Writer(ctxt, out);
            } else {
                w = new OutputStreamWriter(out, enc.charsetName);
            }
            gen = new WriterJsonGenerator(ctxt, cfg.featureFlags, w);
            CharacterEscapes esc = cfg.escapes;
            if (esc != JsonFactoryConfig.defaultEscapes) {
                gen.characterEscapes = esc;
            }
        }
        return new GeneratorAdapter(gen);
    }

    // Maps the token type by its ordinal position.
    public static JsonToken mapToken(JsonTokenType t)
    {
        if (t == null) return null;
        switch (t.ordinal()) {
            case 1:
                return JsonToken.START_OBJECT;
            case 2:
                return JsonToken.END_OBJECT;
            case 3:
                return JsonToken.START_ARRAY;
            case 4:
                return JsonToken.END_ARRAY;
            case 5:
                return JsonToken.FIELD_NAME;
            case 7:
                return JsonToken.VALUE_STRING;
            case 8:
                return JsonToken.VALUE_NUMBER_INT;
            case 9:
                return JsonToken.VALUE_NUMBER_FLOAT;
            case 10:
                return JsonToken.VALUE_TRUE;
            case 11:
                return JsonToken.VALUE_FALSE;
            case 12:
                return JsonToken.VALUE_NULL;
            default:
                return JsonToken.NOT_AVAILABLE;
        }
    }
}
