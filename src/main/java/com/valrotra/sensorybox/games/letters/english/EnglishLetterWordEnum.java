/*
 * Lists the English alphabet game's entries as enum constants: picture words, twenty-six letter
 * rows and twenty-six letter-sound rows, plus one unknown row. Each constant wraps one
 * LearnAlphabetResourceDisplayItem. When the enum class initializes, the constructor runs once per
 * constant in declaration order. It builds that row's item from its arguments and keeps it in a
 * final field. getLearnResourceDisplayItem then returns the stored item through the
 * ILearnResourceDisplayItemEnum interface. Word and sound rows name a letter row by a group string
 * equal to that letter row's identifier, which is the only link between rows here. The enum holds
 * no field that changes after initialization.
 */
package com.valrotra.sensorybox.games.letters.english;

import com.valrotra.sensorybox.concepts.learn.FontSizesEnum;
import com.valrotra.sensorybox.concepts.learn.ILearnResourceDisplayItem;
import com.valrotra.sensorybox.concepts.learn.ILearnResourceDisplayItemEnum;
import com.valrotra.sensorybox.concepts.learn.IResourceDisplayCategoryEnum;
import com.valrotra.sensorybox.concepts.learn.LearnAlphabetResourceDisplayItem;
import com.valrotra.sensorybox.concepts.learn.LearnResourceType;
import com.valrotra.sensorybox.concepts.learn.WordUse;

import static com.valrotra.sensorybox.concepts.learn.FontSizesEnum.Default;
import static com.valrotra.sensorybox.concepts.learn.FontSizesEnum.Small;
import static com.valrotra.sensorybox.concepts.learn.LearnResourceType.Letter;
import static com.valrotra.sensorybox.concepts.learn.LearnResourceType.Letter_Sound;
import static com.valrotra.sensorybox.concepts.learn.LearnResourceType.Word;
import static com.valrotra.sensorybox.concepts.learn.LetterCategoryEnum.LetterWord;
import static com.valrotra.sensorybox.concepts.learn.LetterCategoryEnum.Unknown;
import static com.valrotra.sensorybox.concepts.learn.WordUse.Drop;
import static com.valrotra.sensorybox.concepts.learn.WordUse.Optional;
import static com.valrotra.sensorybox.concepts.learn.WordUse.Use;

/**
 * Declared without public, so only classes in this package can name this type or its constants
 * directly. R is used unqualified and is not imported, so by Java's name rules it resolves to a
 * class in this same package. values() and ordinal() follow declaration order: the 209 word rows
 * come first (ordinals 0 to 208), then Letter1 to Letter26 (209 to 234), then the sound rows (235
 * to 260), then unknown (261). Inserting, removing or moving any row renumbers every later
 * ordinal.
 */
enum EnglishLetterWordEnum implements ILearnResourceDisplayItemEnum {

    /**
     * Each row passes, in order: identifier, title string id, category, animation id, raw resource
     * id, text string id, font size, WordUse, resource type and group. For Airplane the item gets
     * identifier "airplane", title R.string.abc_en_airplane, raw R.raw.airplane, text
     * R.string.airplane, Default font, Use, type Word and group "Letter1". Every Word row's title
     * id comes from the abc_en_ family of strings.
     */
    Airplane("airplane", R.string.abc_en_airplane, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.airplane, R.string.airplane, Default, Use,Word,"Letter1"),
    /**
     * Every row, including unknown, passes the same R.anim.scale_fade_in_acc_dec. Giving one row a
     * different entrance animation means editing just that row's argument. Editing that one
     * animation resource changes it for all rows at once.
     */
    Apple("apple", R.string.abc_en_apple, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.apple, R.string.apple, Default, Use,Word,"Letter1"),
    /**
     * AppleTree passes -1 as its text id where most words pass an R.string field, and the -1
     * reaches the item unchanged as textResId. Android's Resources.getString(-1) throws
     * Resources.NotFoundException, so whatever reads this id has to handle -1 itself. The four
     * Word rows that pass -1 for text are AppleTree, Eating, Eye and Tongue, and all four carry
     * Drop.
     */
    AppleTree("apple_tree", R.string.abc_en_apple_tree, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.apple_tree, -1, Default, Drop,Word,"Letter1"),
    /**
     * Lower-case constant names such as ant, arm, box and cat are legal Java. name() returns them
     * exactly as written, and valueOf is case-sensitive. So valueOf("ant") returns this row and
     * valueOf("Ant") throws IllegalArgumentException. Renaming the constant changes name() but
     * leaves the identifier string "ant" as it is.
     */
    ant("ant", R.string.abc_en_ant, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.ant, R.string.ant, Default, Use,Word,"Letter1"),


    /**
     * Blank lines between rows are layout only. The group argument alone places arm in Letter1,
     * alongside Airplane, Apple, AppleTree and ant: five rows, four Use and one Drop. Most rows'
     * identifiers begin with the letter their group follows, but nothing checks this. Candy's
     * identifier is "dessert", yet its group string puts it in Letter3.
     */
    arm("arm", R.string.abc_en_arm, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.arm, R.string.arm, Default, Use,Word,"Letter1"),
    /**
     * Bagel passes Optional where Ball passes Use. The WordUse value is never read in this file.
     * It becomes the last argument to the LearnAlphabetResourceDisplayItem constructor, so Use,
     * Optional and Drop get no behavior from this enum itself. Letter2 holds eleven rows, six Use
     * and five Optional.
     */
    Bagel("bagel", R.string.abc_en_bagel, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.bagel, R.string.bagel, Default, Optional,Word,"Letter2"),

    Ball("ball", R.string.abc_en_ball, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.ball, R.string.ball, Default, Use,Word,"Letter2"),
    Bed("bed", R.string.abc_en_bed, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.bed, R.string.bed, Default, Use,Word,"Letter2"),
    Bicycle("bicycle", R.string.abc_en_bicycle, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.bicycle, R.string.bicycle, Default, Use,Word,"Letter2"),

    Bodkin("bodkin", R.string.abc_en_bodkin, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.bodkin, R.string.bodkin, Default, Use,Word,"Letter2"),
    /**
     * Bread's identifier "bread_1" differs from its constant name by more than letter case or
     * underscores. Code that matches rows by identifier sees "bread_1", while code using name()
     * sees "Bread". The same split holds for Hand ("hand2"), Sun ("sun2"), Glove ("gloves"),
     * Giraffe ("graffe"), Questionmark ("question") and Candy ("dessert"). Keep this in mind when
     * searching by either string.
     */
    Bread("bread_1", R.string.abc_en_bread, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.bread, R.string.bread_1, Default, Use,Word,"Letter2"),
    Broom("broom", R.string.abc_en_broom, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.broom, R.string.broom, Default, Optional,Word,"Letter2"),
    Brush("brush", R.string.abc_en_brush, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.brush, R.string.brush, Default, Optional,Word,"Letter2"),
    Bull("bull", R.string.abc_en_bull, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.bull, R.string.bull, Default, Optional,Word,"Letter2"),
    Butterfly("butterfly", R.string.abc_en_buterfly, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.butterfly, R.string.buterfly, Default, Optional,Word,"Letter2"),


    box("box", R.string.abc_en_box, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.box, R.string.box, Default, Use,Word,"Letter2"),

    /**
     * Letter3 opens here and runs through cylinder: twenty-one rows, the largest group in the
     * enum. It has eight Use, eleven Optional and two Drop rows (Charger and CoatOfArms). Within a
     * group, rows appear in declaration order only. Capitalized and lower-case constant names are
     * mixed in the same group without affecting membership.
     */
    Cake("cake", R.string.abc_en_cake, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.cake, R.string.cake, Default, Use,Word,"Letter3"),
    Camel("camel", R.string.abc_en_camel, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.camel, R.string.camel, Default, Optional,Word,"Letter3"),
    Candle("candle", R.string.abc_en_candle, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.candle, R.string.candle, Default, Use,Word,"Letter3"),
    /**
     * Candy's identifier and text id both use dessert, while its title id (abc_en_candy) and raw
     * id (candy) follow the constant name. Nothing here ties these four names together, so each
     * can be changed on its own. Any lookup has to use the exact spelling of the field it
     * searches.
     */
    Candy("dessert", R.string.abc_en_candy, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.candy, R.string.dessert, Default, Use,Word,"Letter3"),
    Car("car", R.string.abc_en_car, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.car, R.string.car, Default, Use,Word,"Letter3"),
    Cement("cement", R.string.abc_en_cement, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.cement, R.string.cement, Default, Optional,Word,"Letter3"),
    Centimeter("centimeter", R.string.abc_en_centimeter, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.centimeter, R.string.centimeter, Default, Optional,Word,"Letter3"),
    Centre("centre", R.string.abc_en_centre, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.centre, R.string.center, Default, Optional,Word,"Letter3"),
    Chair("chair", R.string.abc_en_chair, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.chair, R.string.chair, Default, Use,Word,"Letter3"),
    /**
     * Charger carries Drop but still passes a real text id, so Drop does not depend on a missing
     * resource. Across the enum there are twelve Drop rows. Eight of them keep a text id: Charger,
     * CoatOfArms, Fir, Rider, Stork, Swan, Telephone and Walker. The other four pass -1.
     */
    Charger("charger", R.string.abc_en_charger, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.charger, R.string.charger, Default, Drop,Word,"Letter3"),
    Chess("chess", R.string.abc_en_chess, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.chess, R.string.chess, Default, Optional,Word,"Letter3"),
    Chocolate("chocolate", R.string.abc_en_chocolate, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.chocolate, R.string.chocolate, Default, Optional,Word,"Letter3"),
    Closet("closet", R.string.abc_en_closet, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.closet, R.string.closet, Default, Optional,Word,"Letter3"),
    /**
     * The identifier and raw resource name are written independently. CoatOfArms pairs
     * "coat_of_arms" with R.raw.coatofarms, while AppleTree keeps the underscore in
     * R.raw.apple_tree, and Yoyo pairs "yo_yo" with R.raw.yoyo. Neither name can be derived from
     * the other when adding a row.
     */
    CoatOfArms("coat_of_arms", R.string.abc_en_coat_of_arms, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.coatofarms, R.string.coat_of_arms, Default, Drop,Word,"Letter3"),
    Computer("computer", R.string.abc_en_computer, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.computer, R.string.computer, Default, Optional,Word,"Letter3"),
    Corn("corn", R.string.abc_en_corn, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.corn, R.string.corn, Default, Optional,Word,"Letter3"),
    Crescent("crescent", R.string.abc_en_crescent, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.crescent, R.string.crescent, Default, Optional,Word,"Letter3"),
    Cup("cup", R.string.abc_en_cup, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.cup, R.string.cup, Default, Optional,Word,"Letter3"),
    cat("cat", R.string.abc_en_cat, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.cat, R.string.cat, Default, Use,Word,"Letter3"),
    circle("circle", R.string.abc_en_circle, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.circle, R.string.circle, Default, Use,Word,"Letter3"),
    cylinder("cylinder", R.string.abc_en_cylinder, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.cylinder, R.string.cylinder, Default, Use,Word,"Letter3"),

    /**
     * Letter4 has seven rows, from Dad to duck. Dahlia and Deer are Optional and the rest are Use;
     * none are Drop. Each row passes a distinct raw resource.
     */
    Dad("dad", R.string.abc_en_dad, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.dad, R.string.dad, Default, Use,Word,"Letter4"),
    Dahlia("dahlia", R.string.abc_en_dahlia, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.dahlia, R.string.dahlia, Default, Optional,Word,"Letter4"),
    Deer("deer", R.string.abc_en_deer, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.deer, R.string.deer, Default, Optional,Word,"Letter4"),
    Dishes("dishes", R.string.abc_en_dishes, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.dishes, R.string.dishes, Default, Use,Word,"Letter4"),
    Door("door", R.string.abc_en_door, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.door, R.string.door, Default, Use,Word,"Letter4"),
    Dove("dove", R.string.abc_en_dove, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.dove, R.string.dove, Default, Use,Word,"Letter4"),
    duck("duck", R.string.abc_en_duck, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.duck, R.string.duck, Default, Use,Word,"Letter4"),

    /**
     * Letter5 has eight rows. Six are Use. Eating and Eye are Drop and pass -1 for text, so their
     * items have a title and a raw id but no text string.
     */
    Eagle("eagle", R.string.abc_en_eagle, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.eagle, R.string.eagle, Default, Use,Word,"Letter5"),
    Earth("earth", R.string.abc_en_earth, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.earth, R.string.earth, Default, Use,Word,"Letter5"),
    Eating("eating", R.string.abc_en_eating, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.eating, -1, Default, Drop,Word,"Letter5"),
    Envolope("envolope", R.string.abc_en_envolope, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.envolope, R.string.envalope, Default, Use,Word,"Letter5"),
    Eye("eye", R.string.abc_en_eye, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.eye, -1, Default, Drop,Word,"Letter5"),
    egg("egg", R.string.abc_en_egg, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.egg, R.string.egg, Default, Use,Word,"Letter5"),
    ears("ears", R.string.abc_en_ears, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.ears, R.string.ear_image, Default, Use,Word,"Letter5"),
    elephant("elephant", R.string.abc_en_elephant, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.elephant, R.string.elephant, Default, Use,Word,"Letter5"),

    Fairy("fairy", R.string.abc_en_fairy, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.fairy, R.string.fairy, Default, Use,Word,"Letter6"),
    Fang("fang", R.string.abc_en_fang, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.fang, R.string.fang, Default, Use,Word,"Letter6"),
    Farm("farm", R.string.abc_en_farm, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.farm, R.string.farm, Default, Use,Word,"Letter6"),
    /**
     * Fir is Drop yet keeps its group string "Letter6" and a real text id. Group membership here
     * does not depend on WordUse. Letter6 has twelve rows: seven Use, four Optional and this one
     * Drop.
     */
    Fir("fir", R.string.abc_en_fir, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.fir, R.string.fir, Default, Drop,Word,"Letter6"),
    Fire("fire", R.string.abc_en_fire, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.fire, R.string.fire, Default, Use,Word,"Letter6"),
    Flower("flower", R.string.abc_en_flower, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.flower, R.string.flower, Default, Use,Word,"Letter6"),
    Fork("fork", R.string.abc_en_fork, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.fork, R.string.fork, Default, Optional,Word,"Letter6"),
    Form("form", R.string.abc_en_form, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.form, R.string.form, Default, Optional,Word,"Letter6"),
    Fountain("fountain", R.string.abc_en_fountain, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.fountain, R.string.fountain, Default, Optional,Word,"Letter6"),
    Frog("frog", R.string.abc_en_frog, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.frog, R.string.frog, Default, Optional,Word,"Letter6"),
    Fish("fish", R.string.abc_en_fish, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.fish, R.string.fish, Default, Use,Word,"Letter6"),
    fox("fox", R.string.abc_en_fox, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.fox, R.string.fox, Default, Use,Word,"Letter6"),


    /**
     * Letter7 holds nine rows. Garlic is the only Optional one and the other eight pass Use. No
     * row in this group passes -1 for any resource id.
     */
    Garlic("garlic", R.string.abc_en_garlic, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.garlic, R.string.garlic, Default, Optional,Word,"Letter7"),
    Gazelle("gazelle", R.string.abc_en_gazelle, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.gazelle, R.string.gazelle, Default, Use,Word,"Letter7"),
    Glass("glass", R.string.abc_en_glass, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.glass, R.string.glass, Default, Use,Word,"Letter7"),
    Glove("gloves", R.string.abc_en_glove, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.glove, R.string.glove, Default, Use,Word,"Letter7"),
    Grain("grain", R.string.abc_en_grain, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.grain, R.string.grain, Default, Use,Word,"Letter7"),
    Gulf("gulf", R.string.abc_en_gulf, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.gulf, R.string.gulf, Default, Use,Word,"Letter7"),
    Giraffe("graffe", R.string.abc_en_giraffe, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.giraffe, R.string.giraffe, Default, Use,Word,"Letter7"),
    Goat("goat", R.string.abc_en_goat, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.goat, R.string.goat, Default, Use,Word,"Letter7"),
    Gift("gift", R.string.abc_en_gift, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.gift, R.string.gift, Default, Use,Word,"Letter7"),
    /**
     * Hand follows Gift with no blank line between them, yet it belongs to Letter8 because of its
     * group string. Its identifier "hand2" matches its text id R.string.hand2, while its title is
     * abc_en_hand and its raw id is R.raw.hand.
     */
    Hand("hand2", R.string.abc_en_hand, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.hand, R.string.hand2, Default, Use,Word,"Letter8"),
    Handkerchief("handkerchief", R.string.abc_en_handkerchief, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.handkerchief, R.string.handkerchief, Default, Optional,Word,"Letter8"),

    Hedgehog("hedgehog", R.string.abc_en_hedgehog, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.hedgehog, R.string.hedgehog, Default, Use,Word,"Letter8"),
    Hepatica("hepatica", R.string.abc_en_hepatica, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.hepatica, R.string.hepatica, Default, Optional,Word,"Letter8"),
    Hoopoe("hoopoe", R.string.abc_en_hoopoe, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.hoope, R.string.hoopoe, Default, Use,Word,"Letter8"),
    House("house", R.string.abc_en_house, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.house, R.string.house, Default, Use,Word,"Letter8"),
    Hyena("hyena", R.string.abc_en_hyena, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.hyena, R.string.hyena, Default, Use,Word,"Letter8"),
    Hen("hen", R.string.abc_en_hen, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.hen, R.string.hen, Default, Use,Word,"Letter8"),
    Horse("horse", R.string.abc_en_horse, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.horse, R.string.horse, Default, Use,Word,"Letter8"),
    Hat("hat", R.string.abc_en_hat, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.hat, R.string.hat, Default, Use,Word,"Letter8"),


    /**
     * Letter9 has four rows, IceCream, Ice, Igloo and Iguana, all Use. IceCream's identifier keeps
     * an underscore ("ice_cream") that its raw name R.raw.icecream drops.
     */
    IceCream("ice_cream", R.string.abc_en_ice_cream, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.icecream, R.string.ice_cream, Default, Use,Word,"Letter9"),
    Ice("ice", R.string.abc_en_ice, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.ice, R.string.ice, Default, Use,Word,"Letter9"),
    Igloo("igloo", R.string.abc_en_igloo, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.igloo, R.string.igloo, Default, Use,Word,"Letter9"),
    Iguana("iguana", R.string.abc_en_iguana, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.iguana, R.string.iguanna, Default, Use,Word,"Letter9"),


    Jug("jug", R.string.abc_en_jug, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.jug, R.string.jar, Default, Use,Word,"Letter10"),
    Jelly("jelly", R.string.abc_en_jelly, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.jelly, R.string.jelly, Default, Use,Word,"Letter10"),
    Juice("juice", R.string.abc_en_juice, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.juice, R.string.juice, Default, Use,Word,"Letter10"),
    Jellyfish("jellyfish", R.string.abc_en_jellyfish, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.jellyfish, R.string.jellyfish, Default, Use,Word,"Letter10"),
    Jacket("jacket", R.string.abc_en_jacket, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.jacket, R.string.jacket, Default, Use,Word,"Letter10"),


    Key("key", R.string.abc_en_key, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.key, R.string.key, Default, Use,Word,"Letter11"),
    Kite("kite", R.string.abc_en_kite, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.kite, R.string.kite, Default, Use,Word,"Letter11"),
    Knife("knife", R.string.abc_en_knife, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.knife, R.string.knife, Default, Use,Word,"Letter11"),
    Kangaroo("kangaroo", R.string.abc_en_kangaroo, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.kangaroo, R.string.kangaroo, Default, Use,Word,"Letter11"),
    Kettle("kettle", R.string.abc_en_kettle, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.kettle, R.string.kettle, Default, Use,Word,"Letter11"),

    Ladder("ladder", R.string.abc_en_ladder, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.ladder, R.string.ladder, Default, Use,Word,"Letter12"),
    Lamb("lamb", R.string.abc_en_lamb, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.lamb, R.string.lamb, Default, Use,Word,"Letter12"),
    Lamp("lamp", R.string.abc_en_lamp, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.lamp, R.string.lamp, Default, Use,Word,"Letter12"),
    Lemon("lemon", R.string.abc_en_lemon, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.lemon, R.string.lemon, Default, Use,Word,"Letter12"),
    Lion("lion", R.string.abc_en_lion, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.lion, R.string.lion, Default, Use,Word,"Letter12"),
    Leopard("leopard", R.string.abc_en_leopard, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.leopard, R.string.leopard, Default, Use,Word,"Letter12"),


    Marshmallow("marshmallow", R.string.abc_en_marshmallow, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.marshmallow, R.string.marshmallow, Default, Optional,Word,"Letter13"),
    Meat("meat", R.string.abc_en_meat, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.meat, R.string.meat, Default, Use,Word,"Letter13"),
    Mirror("mirror", R.string.abc_en_mirror, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.mirror, R.string.mirror, Default, Use,Word,"Letter13"),
    Moon("moon", R.string.abc_en_moon, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.moon, R.string.moon, Default, Optional,Word,"Letter13"),
    Mouse("mouse", R.string.abc_en_mouse, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.mouse, R.string.mouse, Default, Use,Word,"Letter13"),
    Moustache("moustache", R.string.abc_en_moustache, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.moustache, R.string.moustache, Default, Use,Word,"Letter13"),
    Mum("mum", R.string.abc_en_mum, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.mum, R.string.mum, Default, Optional,Word,"Letter13"),
    Mushroom("mushroom", R.string.abc_en_mushroom, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.mushroom, R.string.mushroom, Default, Use,Word,"Letter13"),
    Monkey("monkey", R.string.abc_en_monkey, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.monkey, R.string.monkey, Default, Use,Word,"Letter13"),


    Narcissus("narcissus", R.string.abc_en_narcissus, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.narcissus, R.string.narcissus, Default, Use,Word,"Letter14"),
    Needle("needle", R.string.abc_en_needle, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.needle, R.string.needle, Default, Use,Word,"Letter14"),
    NestingBox("nesting_box", R.string.abc_en_nesting_box, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.nestingbox, R.string.nesting_box, Default, Use,Word,"Letter14"),
    Newspaper("newspaper", R.string.abc_en_newspaper, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.newspaper, R.string.newspaper, Default, Use,Word,"Letter14"),
    Nut("nut", R.string.abc_en_nut, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.nut, R.string.nut, Default, Use,Word,"Letter14"),
    Nest("nest", R.string.abc_en_nest, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.nest, R.string.nest, Default, Use,Word,"Letter14"),
    Nail("nail", R.string.abc_en_nail, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.nail, R.string.nail, Default, Use,Word,"Letter14"),
    Nose("nose", R.string.abc_en_nose, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.nose, R.string.nose, Default, Use,Word,"Letter14"),

    Oak("oak", R.string.abc_en_oak, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.oak, R.string.oak, Default, Use,Word,"Letter15"),
    OlympicGames("olympic_games", R.string.abc_en_olympic_games, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.olympicgames, R.string.olympic_games, Default, Use,Word,"Letter15"),
    Oil("oil", R.string.abc_en_oil, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.oil, R.string.oil, Default, Use,Word,"Letter15"),
    Orange("orange", R.string.abc_en_orange, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.orange, R.string.orange, Default, Use,Word,"Letter15"),
    Ox("ox", R.string.abc_en_ox, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.ox, R.string.ox, Default, Use,Word,"Letter15"),
    Onion("onion", R.string.abc_en_onion, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.onion, R.string.onion, Default, Use,Word,"Letter15"),
    Oven("oven", R.string.abc_en_oven, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.oven, R.string.oven, Default, Use,Word,"Letter15"),
    Otter("otter", R.string.abc_en_otter, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.otter, R.string.otter, Default, Optional,Word,"Letter15"),

    /**
     * Pacifier's identifier "Pacifier" starts with a capital letter. Among Word rows, only "Xbox"
     * does the same. String.equals is case-sensitive, so a lookup for "pacifier" would not find
     * this row.
     */
    Pacifier("Pacifier", R.string.abc_en_Pacifier, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.pacifier, R.string.pacifier, Default, Optional,Word,"Letter16"),
    Pan("pan", R.string.abc_en_pan, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.pan, R.string.pan, Default, Optional,Word,"Letter16"),
    Paper("paper", R.string.abc_en_paper, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.paper, R.string.paper, Default, Use,Word,"Letter16"),
    Pencil("pencil", R.string.abc_en_pencil, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.penicl, R.string.pen, Default, Use,Word,"Letter16"),
    Pepper("pepper", R.string.abc_en_pepper, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.pepper, R.string.pepper, Default, Optional,Word,"Letter16"),
    Pillow("pillow", R.string.abc_en_pillow, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.pillow, R.string.pillow, Default, Use,Word,"Letter16"),
    Pot("pot", R.string.abc_en_pot, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.pot, R.string.pot, Default, Use,Word,"Letter16"),
    Pie("pie", R.string.abc_en_pie, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.pie, R.string.pie, Default, Use,Word,"Letter16"),
    Plate("plate", R.string.abc_en_plate, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.plate, R.string.plate, Default, Use,Word,"Letter16"),


    /**
     * Letter17 has three rows, all Use. Questionmark's identifier is "question", which matches its
     * title and text ids but not its raw id R.raw.questionmark.
     */
    Queen("queen", R.string.abc_en_queen, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.queen, R.string.queen, Default, Use,Word,"Letter17"),
    Questionmark("question", R.string.abc_en_question, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.questionmark, R.string.question, Default, Use,Word,"Letter17"),
    Quilt("quilt", R.string.abc_en_quilt, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.quilt, R.string.quilt, Default, Use,Word,"Letter17"),

    Refrigerator("refrigerator", R.string.abc_en_refrigerator, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.refrigerator, R.string.refrigerator, Default, Use,Word,"Letter18"),
    Ribbon("ribbon", R.string.abc_en_ribbon, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.ribbon, R.string.ribbon, Default, Use,Word,"Letter18"),
    Rider("rider", R.string.abc_en_rider, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.rider, R.string.rider, Default, Drop,Word,"Letter18"),
    Ring("ring", R.string.abc_en_ring, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.ring, R.string.ring, Default, Use,Word,"Letter18"),
    River("river", R.string.abc_en_river, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.river, R.string.river, Default, Use,Word,"Letter18"),
    Rocket("rocket", R.string.abc_en_rocket, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.rocket, R.string.rocket, Default, Use,Word,"Letter18"),
    Rooster("rooster", R.string.abc_en_rooster, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.rooster, R.string.rooster, Default, Optional,Word,"Letter18"),
    Rose("rose", R.string.abc_en_rose, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.rose, R.string.rose, Default, Use,Word,"Letter18"),
    Rope("rope", R.string.abc_en_rope, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.rope, R.string.rope, Default, Use,Word,"Letter18"),
    Rabbit("rabbit", R.string.abc_en_rabbit, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.rabbit, R.string.rabbit, Default, Use,Word,"Letter18"),

    /**
     * Letter19 opens here with seventeen rows, second in size only to Letter3. It has eight Use,
     * seven Optional and two Drop rows (Stork and Swan). Sun's identifier "sun2" matches its text
     * id R.string.sun2.
     */
    School("school", R.string.abc_en_school, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.school, R.string.school, Default, Use,Word,"Letter19"),
    Screen("screen", R.string.abc_en_screen, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.screen, R.string.screen, Default, Optional,Word,"Letter19"),
    Shadow("shadow", R.string.abc_en_shadow, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.shadow, R.string.shadow, Default, Use,Word,"Letter19"),
    Ship("ship", R.string.abc_en_ship, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.ship, R.string.ship, Default, Use,Word,"Letter19"),
    SkatingRink("skating_rink", R.string.abc_en_skating_rink, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.skatingrink, R.string.skating_rink, Default, Use,Word,"Letter19"),
    Skirt("skirt", R.string.abc_en_skirt, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.skirt, R.string.skirt, Default, Optional,Word,"Letter19"),
    Smile("smile", R.string.abc_en_smile, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.smile, R.string.smile, Default, Optional,Word,"Letter19"),
    Snake("snake", R.string.abc_en_snake, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.snake, R.string.snake, Default, Optional,Word,"Letter19"),
    Spear("spear", R.string.abc_en_spear, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.spear, R.string.spear, Default, Use,Word,"Letter19"),
    Spider("spider", R.string.abc_en_spider, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.spider, R.string.spider, Default, Optional,Word,"Letter19"),
    Spoon("spoon", R.string.abc_en_spoon, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.spoon, R.string.spoon, Default, Optional,Word,"Letter19"),
    Star("star", R.string.abc_en_star, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.star, R.string.start, Default, Use,Word,"Letter19"),
    SteeringWeel("steering_wheel", R.string.abc_en_steering_wheel, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.steeringweel, R.string.steering_weel, Default, Optional,Word,"Letter19"),
    Stork("stork", R.string.abc_en_stork, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.stork, R.string.stork, Default, Drop,Word,"Letter19"),
    Sun("sun2", R.string.abc_en_sun, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.son, R.string.sun2, Default, Use,Word,"Letter19"),
    Swan("swan", R.string.abc_en_swan, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.swan, R.string.swan, Default, Drop,Word,"Letter19"),
    Shoes("shoes", R.string.abc_en_shoes, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.shoes, R.string.shoes, Default, Use,Word,"Letter19"),


    /**
     * Letter20 holds twelve rows: eight Use, two Optional and two Drop. As a worked case, Tongue's
     * item gets identifier "tongue", title R.string.abc_en_tongue, raw R.raw.tongue, textResId -1,
     * use Drop and group "Letter20".
     */
    Table("table", R.string.abc_en_table, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.table, R.string.table, Default, Use,Word,"Letter20"),
    Tail("tail", R.string.abc_en_tail, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.tail, R.string.tail, Default, Use,Word,"Letter20"),
    Tear("tear", R.string.abc_en_tear, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.tear, R.string.tear, Default, Use,Word,"Letter20"),
    Telephone("telephone", R.string.abc_en_telephone, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.telephone, R.string.telephone, Default, Drop,Word,"Letter20"),
    Thunder("thunder", R.string.abc_en_thunder, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.thunder, R.string.thunder, Default, Use,Word,"Letter20"),
    Tongue("tongue", R.string.abc_en_tongue, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.tongue, -1, Default, Drop,Word,"Letter20"),
    Tools("tools", R.string.abc_en_tools, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.tools, R.string.tools, Default, Use,Word,"Letter20"),
    Tooth("tooth", R.string.abc_en_tooth, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.tooth, R.string.tooth, Default, Optional,Word,"Letter20"),
    Train("train", R.string.abc_en_train, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.train, R.string.train, Default, Use,Word,"Letter20"),
    Tree("tree", R.string.abc_en_tree, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.tree, R.string.tree, Default, Use,Word,"Letter20"),
    Trousers("trousers", R.string.abc_en_trousers, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.trouser, R.string.trousers, Default, Optional,Word,"Letter20"),
    Tent("tent", R.string.abc_en_tent, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.tent, R.string.tent, Default, Use,Word,"Letter20"),


    Umbrella("umbrella", R.string.abc_en_umbrella, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.umbrella, R.string.umbrella, Default, Use,Word,"Letter21"),
    Underwear("underwear", R.string.abc_en_underwear, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.underwear, R.string.underwear, Default, Optional,Word,"Letter21"),
    Unicorn("unicorn", R.string.abc_en_unicorn, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.unicorn, R.string.unicorn, Default, Use,Word,"Letter21"),
    /**
     * Up passes -1 as its raw resource id, the only Word row without one, while its title and text
     * ids are real. Resources.openRawResource(-1) throws Resources.NotFoundException, so code that
     * plays or opens raw resources meets -1 here. The row is Optional.
     */
    Up("up", R.string.abc_en_up, LetterWord, R.anim.scale_fade_in_acc_dec, -1, R.string.up, Default, Optional,Word,"Letter21"),
    UpSideDown("upsidedown", R.string.abc_en_upsidedown, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.upsidedown, R.string.upsidedown, Default, Use,Word,"Letter21"),
    Universe("universe", R.string.abc_en_universe, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.universe, R.string.universe, Default, Use,Word,"Letter21"),
    Union("union", R.string.abc_en_union, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.union, R.string.union, Default, Use,Word,"Letter21"),


    Vase("vase", R.string.abc_en_vase, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.vase, R.string.vase, Default, Use,Word,"Letter22"),
    Volcano("volcano", R.string.abc_en_volcano, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.volcano, R.string.volcano, Default, Use,Word,"Letter22"),
    van("van", R.string.abc_en_van, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.van, R.string.van, Default, Use,Word,"Letter22"),
    violin("violin", R.string.abc_en_violin, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.violin, R.string.violin, Default, Use,Word,"Letter22"),
    vine("vine", R.string.abc_en_vine, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.vine, R.string.vine, Default, Use,Word,"Letter22"),


    Walker("walker", R.string.abc_en_walker, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.walker, R.string.walker, Default, Drop,Word,"Letter23"),
    Watch("watch", R.string.abc_en_watch, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.watch, R.string.watch, Default, Use,Word,"Letter23"),
    Watermelon("watermelon", R.string.abc_en_watermelon, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.watermelon, R.string.watermelon, Default, Use,Word,"Letter23"),
    Wheel("wheel", R.string.abc_en_wheel, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.wheel, R.string.wheel, Default, Use,Word,"Letter23"),
    Wolf("wolf", R.string.abc_en_wolf, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.wolf, R.string.wolf, Default, Use,Word,"Letter23"),
    Window("window", R.string.abc_en_window, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.window, R.string.window, Default, Use,Word,"Letter23"),

    Xylophone("xylophone", R.string.abc_en_xylophone, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.xylophone, R.string.xylophone, Default, Use,Word,"Letter24"),
    Xray("x_ray", R.string.abc_en_x_ray, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.x_ray, R.string.x_ray, Default, Use,Word,"Letter24"),
    /**
     * xbox reverses the usual case pattern: name() returns "xbox" while its identifier is "Xbox".
     * Code that compares one string with the other needs equalsIgnoreCase or must pick the exact
     * field. Letter24 has three rows, all Use.
     */
    xbox("Xbox", R.string.abc_en_x_box, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.xbox, R.string.xbox, Default, Use,Word,"Letter24"),

    Yam("yam", R.string.abc_en_yam, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.yam, R.string.yam, Default, Use,Word,"Letter25"),
    Yarn("yarn", R.string.abc_en_yarn, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.yarn, R.string.yarn, Default, Optional,Word,"Letter25"),
    Yogurt("yogurt", R.string.abc_en_yogurt, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.yogurt, R.string.yogurt, Default, Use,Word,"Letter25"),
    Yoyo("yo_yo", R.string.abc_en_yo_yo, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.yoyo, R.string.yo_yo, Default, Use,Word,"Letter25"),
    Yolk("yolk", R.string.abc_en_yolk, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.yolk, R.string.yolk, Default, Use,Word,"Letter25"),
    Yacht("yacht", R.string.abc_en_yacht, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.yacht, R.string.yacht, Default, Use,Word,"Letter25"),



    /**
     * Letter26 closes the Word rows with three entries, all Use. Zebra's title id is abc_en_Zebra
     * with a capital Z, spelled that way because R field names are case-sensitive.
     */
    Zigzag("zigzag", R.string.abc_en_zigzag, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.zigzag, R.string.zigzag, Default, Use,Word,"Letter26"),
    Zebra("zebra", R.string.abc_en_Zebra, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.zebra, R.string.zebra, Default, Use,Word,"Letter26"),
    Zipper("zipper", R.string.abc_en_zipper, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.zipper, R.string.zipper, Default, Use,Word,"Letter26"),


    /**
     * Letter rows pass type Letter and an empty string as their own group rather than a LetterN
     * name. Their identifiers are the targets that Word and sound rows name in their group
     * argument. Each identifier equals its constant name exactly: Letter1.name() and its
     * identifier are both "Letter1". Titles come from letter_en_N and text from letterN. Letter1
     * has ordinal 209, because the 209 word rows precede it.
     */
    Letter1("Letter1", R.string.letter_en_1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter1, R.string.letter1, Default, Use,Letter,""),
    Letter2("Letter2", R.string.letter_en_2, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter2, R.string.letter2, Default, Use,Letter,""),
    Letter3("Letter3", R.string.letter_en_3, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter3, R.string.letter3, Default, Use,Letter,""),
    Letter4("Letter4", R.string.letter_en_4, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter4, R.string.letter4, Default, Use,Letter,""),
    Letter5("Letter5", R.string.letter_en_5, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter5, R.string.letter5, Default, Use,Letter,""),
    Letter6("Letter6", R.string.letter_en_6, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter6, R.string.letter6, Default, Use,Letter,""),
    Letter7("Letter7", R.string.letter_en_7, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter7, R.string.letter7, Default, Use,Letter,""),
    Letter8("Letter8", R.string.letter_en_8, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter8, R.string.letter8, Default, Use,Letter,""),
    Letter9("Letter9", R.string.letter_en_9, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter9, R.string.letter9, Default, Use,Letter,""),
    Letter10("Letter10", R.string.letter_en_10, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter10, R.string.letter10, Default, Use,Letter,""),
    Letter11("Letter11", R.string.letter_en_11, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter11, R.string.letter11, Default, Use,Letter,""),
    Letter12("Letter12", R.string.letter_en_12, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter12, R.string.letter12, Default, Use,Letter,""),
    Letter13("Letter13", R.string.letter_en_13, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter13, R.string.letter13, Default, Use,Letter,""),
    Letter14("Letter14", R.string.letter_en_14, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter14, R.string.letter14, Default, Use,Letter,""),
    Letter15("Letter15", R.string.letter_en_15, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter15, R.string.letter15, Default, Use,Letter,""),
    Letter16("Letter16", R.string.letter_en_16, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter16, R.string.letter16, Default, Use,Letter,""),
    Letter17("Letter17", R.string.letter_en_17, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter17, R.string.letter17, Default, Use,Letter,""),
    Letter18("Letter18", R.string.letter_en_18, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter18, R.string.letter18, Default, Use,Letter,""),
    Letter19("Letter19", R.string.letter_en_19, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter19, R.string.letter19, Default, Use,Letter,""),
    Letter20("Letter20", R.string.letter_en_20, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter20, R.string.letter20, Default, Use,Letter,""),
    Letter21("Letter21", R.string.letter_en_21, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter21, R.string.letter21, Default, Use,Letter,""),
    Letter22("Letter22", R.string.letter_en_22, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter22, R.string.letter22, Default, Use,Letter,""),
    Letter23("Letter23", R.string.letter_en_23, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter23, R.string.letter23, Default, Use,Letter,""),
    Letter24("Letter24", R.string.letter_en_24, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter24, R.string.letter24, Default, Use,Letter,""),
    Letter25("Letter25", R.string.letter_en_25, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter25, R.string.letter25, Default, Use,Letter,""),
    Letter26("Letter26", R.string.letter_en_26, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter26, R.string.letter26, Default, Use,Letter,""),

    /**
     * Sound rows pass -1 for both title and text, so only the raw id points at a resource. They
     * are the only rows with the Small font size, and their type is Letter_Sound. The group string
     * names the matching letter row, so Letter1_Sound links to Letter1. Its ordinal is 235, which
     * is 209 word rows plus 26 letter rows.
     */
    Letter1_Sound("Letter1_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter1_sound, -1, Small, Use,Letter_Sound,"Letter1"),
    Letter2_Sound("Letter2_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter2_sound, -1, Small, Use,Letter_Sound,"Letter2"),
    Letter3_Sound("Letter3_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter3_sound, -1, Small, Use,Letter_Sound,"Letter3"),
    Letter4_Sound("Letter4_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter4_sound, -1, Small, Use,Letter_Sound,"Letter4"),
    Letter5_Sound("Letter5_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter5_sound, -1, Small, Use,Letter_Sound,"Letter5"),
    Letter6_Sound("Letter6_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter6_sound, -1, Small, Use,Letter_Sound,"Letter6"),
    Letter7_Sound("Letter7_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter7_sound, -1, Small, Use,Letter_Sound,"Letter7"),
    Letter8_Sound("Letter8_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter8_sound, -1, Small, Use,Letter_Sound,"Letter8"),
    Letter9_Sound("Letter9_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter9_sound, -1, Small, Use,Letter_Sound,"Letter9"),
    Letter10_Sound("Letter10_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter10_sound, -1, Small, Use,Letter_Sound,"Letter10"),
    Letter11_Sound("Letter11_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter11_sound, -1, Small, Use,Letter_Sound,"Letter11"),
    Letter12_Sound("Letter12_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter12_sound, -1, Small, Use,Letter_Sound,"Letter12"),
    Letter13_Sound("Letter13_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter13_sound, -1, Small, Use,Letter_Sound,"Letter13"),
    Letter14_Sound("Letter14_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter14_sound, -1, Small, Use,Letter_Sound,"Letter14"),
    Letter15_Sound("Letter15_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter15_sound, -1, Small, Use,Letter_Sound,"Letter15"),
    Letter16_Sound("Letter16_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter16_sound, -1, Small, Use,Letter_Sound,"Letter16"),
    Letter17_Sound("Letter17_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter17_sound, -1, Small, Use,Letter_Sound,"Letter17"),
    Letter18_Sound("Letter18_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter18_sound, -1, Small, Use,Letter_Sound,"Letter18"),
    Letter19_Sound("Letter19_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter19_sound, -1, Small, Use,Letter_Sound,"Letter19"),
    Letter20_Sound("Letter20_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter20_sound, -1, Small, Use,Letter_Sound,"Letter20"),
    Letter21_Sound("Letter21_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter21_sound, -1, Small, Use,Letter_Sound,"Letter21"),
    Letter22_Sound("Letter22_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter22_sound, -1, Small, Use,Letter_Sound,"Letter22"),
    Letter23_Sound("Letter23_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter23_sound, -1, Small, Use,Letter_Sound,"Letter23"),
    Letter24_Sound("Letter24_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter24_sound, -1, Small, Use,Letter_Sound,"Letter24"),
    Letter25_Sound("Letter25_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter25_sound, -1, Small, Use,Letter_Sound,"Letter25"),
    Letter26_Sound("Letter26_Sound", -1, LetterWord, R.anim.scale_fade_in_acc_dec, R.raw.letter26_sound, -1, Small, Use,Letter_Sound,"Letter26"),


    /**
     * unknown is the last constant (ordinal 261), so values()[values().length - 1] returns it. It
     * is the only row with category Unknown and the only one passing null for WordUse. Its
     * identifier and group are empty strings, and its raw and text ids are -1. Only the title id
     * R.string.unknown points at a resource. The null use reaches the item unchanged.
     */
    unknown("", R.string.unknown, Unknown, R.anim.scale_fade_in_acc_dec, -1, -1, Default, null,Letter,"");

    /**
     * Holds the single item built for this constant. It is final and set only in the constructor.
     * Enum constants are created when the class initializes, so the first use of any constant
     * builds the items of all 262 rows at once.
     */
    private final ILearnResourceDisplayItem learnResourceDisplayItem;

    /**
     * Runs once per constant during enum class initialization, in declaration order. It calls
     * getLearnResourceDisplayCategory on categoryEnum, so a null category would throw
     * NullPointerException here. That would fail class initialization with
     * ExceptionInInitializerError, and later uses would get NoClassDefFoundError. All other
     * arguments, including the null use and the -1 ids, are handed over without checks.
     */
    EnglishLetterWordEnum(String identifier, int titleResId, IResourceDisplayCategoryEnum categoryEnum, int animResId, int rawResId, int textResId, FontSizesEnum fontSize, WordUse use, LearnResourceType type,String group) {
        // The arguments are passed in a different order from this constructor's own parameters.
        // textResId goes before titleResId, and fontSize, the category, group and use follow. Both
        // ids are ints, so swapping them still compiles and silently swaps title and text. The
        // first argument is always null for every row.
        this.learnResourceDisplayItem = new LearnAlphabetResourceDisplayItem(null, type, identifier, animResId, rawResId, textResId, titleResId, fontSize, categoryEnum.getLearnResourceDisplayCategory(),group, use);
    }

    /**
     * Fulfils the ILearnResourceDisplayItemEnum contract by exposing the item built in the
     * constructor. It does no lookup and no work beyond the return.
     */
    @Override
    public ILearnResourceDisplayItem getLearnResourceDisplayItem() {
        // Returns the stored reference directly, not a new item. Every call on one constant gives
        // back the same object, and no item is created after class initialization.
        return learnResourceDisplayItem;
    }
}
