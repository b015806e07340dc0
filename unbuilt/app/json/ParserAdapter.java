package app.json;

import java.io.IOException;

import jsoncore.JsonReader2;

import jsonapi.JsonParser;
import jsonapi.JsonToken;

public final class ParserAdapter extends JsonParser {
    public final AndroidAuthHelper factory;

    public final JsonReader2 parser;

    public ParserAdapter(AndroidAuthHelper f, JsonReader2 p)
    {
        factory = f;
        parser = p;
    }

    @Override public final void close() throws IOException
    {
        parser.close();
    }

    @Override public final JsonToken getCurrentToken() {
        return AndroidAuthHelper.mapToken(parser.currentTokenType());
    }

    @Override public final JsonToken nextToken()
    {
        return AndroidAuthHelper.mapToken(parser.nextTokenType());
    }
}
