package app.json;

import jsonapi.JsonGenerator;
import jsoncore.JsonFeature;

public final class GeneratorAdapter extends JsonGenerator
{
    public final JsonFeature generator;

    public GeneratorAdapter(JsonFeature g)
           {
        generator = g;
    }

}
