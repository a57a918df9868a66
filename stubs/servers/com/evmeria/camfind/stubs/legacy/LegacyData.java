package com.evmeria.camfind.stubs.legacy;

/**
 * The small data set that the search stand-ins (LegacySearchServers) answer from. Each entry is
 * found by the words of its name and tags; the images named here are drawn by the stand-ins in
 * the entry's colour. Every name, place and link is made up.
 */
final class LegacyData {

    private LegacyData() {
    }

    /** name, tags, manufacturer, price (USD), retailer, colour. */
    static final String[][] PRODUCTS = {
            {"Ceramic Coffee Mug", "mug cup coffee blue", "Homeware Co", "12.50", "Kitchen Corner", "blue"},
            {"Insulated Water Bottle", "bottle water flask green", "Trail Gear", "24.99", "Outdoor Depot", "green"},
            {"Running Shoes", "shoe shoes sneaker running red", "Stride", "79.00", "Sport Street", "red"},
            {"Desk Lamp", "lamp light desk yellow", "Brightline", "34.90", "Office Mart", "yellow"},
            {"Red Apple Bag (1 kg)", "apple fruit red", "Orchard Farms", "3.49", "Green Grocer", "red"},
            {"Square Wall Clock", "clock square wall black", "Timewise", "19.95", "Home Hub", "black"},
            {"Round Cushion", "cushion pillow circle round orange", "Softnest", "15.00", "Home Hub", "orange"},
    };

    /** id, name, tags, latitude, longitude, rating, review count, phone, street, city, colour. */
    static final String[][] PLACES = {
            {"corner-coffee", "Corner Coffee House", "coffee cafe mug cup", "37.7760", "-122.4170", "4.5", "120",
                    "+1-555-0100", "12 Market Street", "Sample City", "brown"},
            {"green-grocer", "Green Grocer", "apple fruit vegetables grocery", "37.7790", "-122.4130", "4.0", "58",
                    "+1-555-0101", "40 Orchard Lane", "Sample City", "green"},
            {"sport-street", "Sport Street", "shoe shoes sneaker running sport", "37.7720", "-122.4210", "3.5", "33",
                    "+1-555-0102", "7 Stadium Road", "Sample City", "red"},
            {"home-hub", "Home Hub", "clock lamp cushion home furniture", "37.7805", "-122.4255", "4.0", "76",
                    "+1-555-0103", "88 Hearth Avenue", "Sample City", "orange"},
    };

    /** id, title, tags, release date, vote average, vote count, trailer key. */
    static final String[][] MOVIES = {
            {"101", "The Red Apple", "apple red fruit", "2012-05-04", "7.8", "1320", "sample-trailer-101"},
            {"102", "Blue Mug Mornings", "mug cup coffee blue", "2015-09-18", "6.4", "410", "sample-trailer-102"},
            {"103", "Running Shoes", "shoe shoes running sneaker", "2009-03-27", "5.9", "288", "sample-trailer-103"},
            {"104", "The Square Clock", "clock square time", "2018-11-02", "8.1", "2045", "sample-trailer-104"},
    };

    /** name, tags, host page, colour. */
    static final String[][] IMAGES = {
            {"Red apple on a table", "apple red fruit", "fruit.example/apples", "red"},
            {"Green apple", "apple green fruit", "fruit.example/green-apples", "green"},
            {"Blue coffee mug", "mug cup coffee blue", "kitchen.example/mugs", "blue"},
            {"Yellow desk lamp", "lamp light desk yellow", "office.example/lamps", "yellow"},
            {"Red running shoes", "shoe shoes sneaker running red", "sport.example/shoes", "red"},
            {"Black square clock", "clock square black", "home.example/clocks", "black"},
            {"Orange round cushion", "cushion circle round orange", "home.example/cushions", "orange"},
    };

    /** title, tags, description, site host. */
    static final String[][] ADS = {
            {"Fresh Fruit Delivered", "apple fruit red green", "Seasonal fruit boxes to your door.", "fruit.example"},
            {"Mugs &amp; Cups Sale", "mug cup coffee", "Every mug at half price this week.", "kitchen.example"},
            {"Shoes For Every Run", "shoe shoes sneaker running", "Free returns on all running shoes.", "sport.example"},
            {"Light Up Your Desk", "lamp light desk", "Lamps that save energy.", "office.example"},
    };

    /** isbn, title, authors. */
    static final String[][] BOOKS = {
            {"9780000000017", "A Book of Apples", "Sample Author"},
            {"9780000000024", "Coffee Mornings", "Another Writer"},
            {"9780000000031", "The Running Life", "Sample Author"},
    };

    /** English word, then its Spanish, French, German and Italian. */
    static final String[] TRANSLATION_LANGUAGES = {"es", "fr", "de", "it"};
    static final String[][] WORDS = {
            {"red", "rojo", "rouge", "rot", "rosso"},
            {"blue", "azul", "bleu", "blau", "blu"},
            {"green", "verde", "vert", "grün", "verde"},
            {"yellow", "amarillo", "jaune", "gelb", "giallo"},
            {"orange", "naranja", "orange", "orange", "arancione"},
            {"black", "negro", "noir", "schwarz", "nero"},
            {"white", "blanco", "blanc", "weiß", "bianco"},
            {"gray", "gris", "gris", "grau", "grigio"},
            {"pink", "rosa", "rose", "rosa", "rosa"},
            {"purple", "morado", "violet", "lila", "viola"},
            {"brown", "marrón", "marron", "braun", "marrone"},
            {"square", "cuadrado", "carré", "Quadrat", "quadrato"},
            {"rectangle", "rectángulo", "rectangle", "Rechteck", "rettangolo"},
            {"circle", "círculo", "cercle", "Kreis", "cerchio"},
            {"oval", "óvalo", "ovale", "Oval", "ovale"},
            {"triangle", "triángulo", "triangle", "Dreieck", "triangolo"},
            {"apple", "manzana", "pomme", "Apfel", "mela"},
            {"mug", "taza", "tasse", "Becher", "tazza"},
            {"shoes", "zapatos", "chaussures", "Schuhe", "scarpe"},
            {"lamp", "lámpara", "lampe", "Lampe", "lampada"},
            {"clock", "reloj", "horloge", "Uhr", "orologio"},
    };

    /** The language codes the translation stand-in lists. */
    static final String[] LANGUAGES = {"en", "es", "fr", "de", "it", "pt", "nl", "sv", "ja", "zh"};
}
