/*
 * Computes the pixel value for each whole dp count from 0 to 500 once, and hands the results out
 * through one shared instance. getInstance builds that instance on its first call and passes the
 * caller's Context to the private constructor. The constructor stores the Context, calls
 * DensityUtil.dip2px for every count, and puts each result in the public field whose suffix equals
 * that count. After that, every caller reads the same fields. The Context given on later calls is
 * never used, so all values come from the first caller's Context, and nothing recomputes them.
 */
package www.zhongou.org.cn.utils;

import android.content.Context;
import www.zhongou.org.cn.frame.utils.DensityUtil;

/**
 * Holds 501 precomputed pixel sizes as public int fields, plus the Context used to compute them.
 * The constructor is private, so outside code gets an object only through the static getInstance,
 * which returns the one shared object. A value is read by naming its field: a caller that needs 24
 * dp reads dp_24. No method takes a count as an argument, so a count above 500, below 0, or with a
 * fraction such as 12.5 has no field and must be converted some other way.
 */
public class DpUtils {
    /**
     * Set once by the constructor to the Context passed to the getInstance call that built the
     * instance. It is kept for as long as the static dpUtils refers to that instance. It is
     * package-private, so only code in this class and this package can reach it. Every dip2px call
     * in the constructor reads it, which is why the constructor assigns it before any of those
     * calls.
     */
    Context context;
    /**
     * A field named dp_N holds the result of DensityUtil.dip2px(context, N) for the same N, so
     * dp_0 through dp_500 give 501 values in all. Like any int field, each starts at 0 and is then
     * overwritten by the constructor.
     */
    public int dp_0;
    /**
     * Single-digit counts: dp_1 holds dip2px(context, 1) and dp_9 holds dip2px(context, 9). The
     * fields are public and not final. If any code assigns one, say dp_5 = 0, every other holder
     * of the shared instance reads the new value afterwards, and nothing in this class restores
     * it.
     */
    public int dp_1;
    public int dp_2;
    public int dp_3;
    public int dp_4;
    public int dp_5;
    public int dp_6;
    public int dp_7;
    public int dp_8;
    public int dp_9;

    /**
     * dp_10 to dp_19. Declarations are grouped 0-9, 10-19 and so on, but the constructor groups
     * its calls 1-10, 11-20. So dp_10 starts a group here yet is computed as the last call of the
     * constructor's 1-10 group.
     */
    public int dp_10;
    public int dp_11;
    public int dp_12;
    public int dp_13;
    public int dp_14;
    public int dp_15;
    public int dp_16;
    public int dp_17;
    public int dp_18;
    public int dp_19;

    public int dp_20;
    public int dp_21;
    public int dp_22;
    public int dp_23;
    public int dp_24;
    public int dp_25;
    public int dp_26;
    public int dp_27;
    public int dp_28;
    public int dp_29;

    public int dp_30;
    public int dp_31;
    public int dp_32;
    public int dp_33;
    public int dp_34;
    public int dp_35;
    public int dp_36;
    public int dp_37;
    public int dp_38;
    public int dp_39;

    public int dp_40;
    public int dp_41;
    public int dp_42;
    public int dp_43;
    public int dp_44;
    public int dp_45;
    public int dp_46;
    public int dp_47;
    public int dp_48;
    public int dp_49;

    /**
     * dp_50 to dp_59. All ten fields in a declaration group share a tens digit. The constructor
     * fills fields in ascending order of their suffix, the same order they are declared in, with
     * one dip2px call per field.
     */
    public int dp_50;
    public int dp_51;
    public int dp_52;
    public int dp_53;
    public int dp_54;
    public int dp_55;
    public int dp_56;
    public int dp_57;
    public int dp_58;
    public int dp_59;

    public int dp_60;
    public int dp_61;
    public int dp_62;
    public int dp_63;
    public int dp_64;
    public int dp_65;
    public int dp_66;
    public int dp_67;
    public int dp_68;
    public int dp_69;

    public int dp_70;
    public int dp_71;
    public int dp_72;
    public int dp_73;
    public int dp_74;
    public int dp_75;
    public int dp_76;
    public int dp_77;
    public int dp_78;
    public int dp_79;

    public int dp_80;
    public int dp_81;
    public int dp_82;
    public int dp_83;
    public int dp_84;
    public int dp_85;
    public int dp_86;
    public int dp_87;
    public int dp_88;
    public int dp_89;

    public int dp_90;
    public int dp_91;
    public int dp_92;
    public int dp_93;
    public int dp_94;
    public int dp_95;
    public int dp_96;
    public int dp_97;
    public int dp_98;
    public int dp_99;

    /**
     * From dp_100 upward the suffix has three digits, but the rule is the same: dp_100 holds
     * dip2px(context, 100) and dp_119 holds dip2px(context, 119). No value is derived from a
     * neighbouring field; each field comes from its own call.
     */
    public int dp_100;
    public int dp_101;
    public int dp_102;
    public int dp_103;
    public int dp_104;
    public int dp_105;
    public int dp_106;
    public int dp_107;
    public int dp_108;
    public int dp_109;

    public int dp_110;
    public int dp_111;
    public int dp_112;
    public int dp_113;
    public int dp_114;
    public int dp_115;
    public int dp_116;
    public int dp_117;
    public int dp_118;
    public int dp_119;

    public int dp_120;
    public int dp_121;
    public int dp_122;
    public int dp_123;
    public int dp_124;
    public int dp_125;
    public int dp_126;
    public int dp_127;
    public int dp_128;
    public int dp_129;

    public int dp_130;
    public int dp_131;
    public int dp_132;
    public int dp_133;
    public int dp_134;
    public int dp_135;
    public int dp_136;
    public int dp_137;
    public int dp_138;
    public int dp_139;

    public int dp_140;
    public int dp_141;
    public int dp_142;
    public int dp_143;
    public int dp_144;
    public int dp_145;
    public int dp_146;
    public int dp_147;
    public int dp_148;
    public int dp_149;

    /**
     * dp_150 to dp_159. A size between two fields, such as 150.5 dp, has no field here. The caller
     * must pick dp_150 or dp_151, or convert the value itself.
     */
    public int dp_150;
    public int dp_151;
    public int dp_152;
    public int dp_153;
    public int dp_154;
    public int dp_155;
    public int dp_156;
    public int dp_157;
    public int dp_158;
    public int dp_159;

    public int dp_160;
    public int dp_161;
    public int dp_162;
    public int dp_163;
    public int dp_164;
    public int dp_165;
    public int dp_166;
    public int dp_167;
    public int dp_168;
    public int dp_169;

    public int dp_170;
    public int dp_171;
    public int dp_172;
    public int dp_173;
    public int dp_174;
    public int dp_175;
    public int dp_176;
    public int dp_177;
    public int dp_178;
    public int dp_179;

    public int dp_180;
    public int dp_181;
    public int dp_182;
    public int dp_183;
    public int dp_184;
    public int dp_185;
    public int dp_186;
    public int dp_187;
    public int dp_188;
    public int dp_189;

    public int dp_190;
    public int dp_191;
    public int dp_192;
    public int dp_193;
    public int dp_194;
    public int dp_195;
    public int dp_196;
    public int dp_197;
    public int dp_198;
    public int dp_199;

    /**
     * dp_200 to dp_209. Reading any of these is a plain field access and no conversion happens at
     * read time. All the dip2px work is done once, in the constructor.
     */
    public int dp_200;
    public int dp_201;
    public int dp_202;
    public int dp_203;
    public int dp_204;
    public int dp_205;
    public int dp_206;
    public int dp_207;
    public int dp_208;
    public int dp_209;

    public int dp_210;
    public int dp_211;
    public int dp_212;
    public int dp_213;
    public int dp_214;
    public int dp_215;
    public int dp_216;
    public int dp_217;
    public int dp_218;
    public int dp_219;

    public int dp_220;
    public int dp_221;
    public int dp_222;
    public int dp_223;
    public int dp_224;
    public int dp_225;
    public int dp_226;
    public int dp_227;
    public int dp_228;
    public int dp_229;

    public int dp_230;
    public int dp_231;
    public int dp_232;
    public int dp_233;
    public int dp_234;
    public int dp_235;
    public int dp_236;
    public int dp_237;
    public int dp_238;
    public int dp_239;

    public int dp_240;
    public int dp_241;
    public int dp_242;
    public int dp_243;
    public int dp_244;
    public int dp_245;
    public int dp_246;
    public int dp_247;
    public int dp_248;
    public int dp_249;

    /**
     * dp_250 to dp_259. Every field belongs to the single shared object. So dp_255 read from two
     * different places returns the same int, computed once with the first caller's Context.
     */
    public int dp_250;
    public int dp_251;
    public int dp_252;
    public int dp_253;
    public int dp_254;
    public int dp_255;
    public int dp_256;
    public int dp_257;
    public int dp_258;
    public int dp_259;

    public int dp_260;
    public int dp_261;
    public int dp_262;
    public int dp_263;
    public int dp_264;
    public int dp_265;
    public int dp_266;
    public int dp_267;
    public int dp_268;
    public int dp_269;

    public int dp_270;
    public int dp_271;
    public int dp_272;
    public int dp_273;
    public int dp_274;
    public int dp_275;
    public int dp_276;
    public int dp_277;
    public int dp_278;
    public int dp_279;


    public int dp_280;
    public int dp_281;
    public int dp_282;
    public int dp_283;
    public int dp_284;
    public int dp_285;
    public int dp_286;
    public int dp_287;
    public int dp_288;
    public int dp_289;

    public int dp_290;
    public int dp_291;
    public int dp_292;
    public int dp_293;
    public int dp_294;
    public int dp_295;
    public int dp_296;
    public int dp_297;
    public int dp_298;
    public int dp_299;

    /**
     * dp_300 to dp_309. Large counts are computed eagerly like the small ones. The first
     * getInstance call pays for every dip2px call from 0 to 500, however few fields callers go on
     * to read.
     */
    public int dp_300;
    public int dp_301;
    public int dp_302;
    public int dp_303;
    public int dp_304;
    public int dp_305;
    public int dp_306;
    public int dp_307;
    public int dp_308;
    public int dp_309;

    public int dp_310;
    public int dp_311;
    public int dp_312;
    public int dp_313;
    public int dp_314;
    public int dp_315;
    public int dp_316;
    public int dp_317;
    public int dp_318;
    public int dp_319;

    public int dp_320;
    public int dp_321;
    public int dp_322;
    public int dp_323;
    public int dp_324;
    public int dp_325;
    public int dp_326;
    public int dp_327;
    public int dp_328;
    public int dp_329;

    public int dp_330;
    public int dp_331;
    public int dp_332;
    public int dp_333;
    public int dp_334;
    public int dp_335;
    public int dp_336;
    public int dp_337;
    public int dp_338;
    public int dp_339;

    public int dp_340;
    public int dp_341;
    public int dp_342;
    public int dp_343;
    public int dp_344;
    public int dp_345;
    public int dp_346;
    public int dp_347;
    public int dp_348;
    public int dp_349;

    /**
     * dp_350 to dp_359. These are computed exactly like the small counts, and nothing in this
     * class compares them with the screen size or limits them.
     */
    public int dp_350;
    public int dp_351;
    public int dp_352;
    public int dp_353;
    public int dp_354;
    public int dp_355;
    public int dp_356;
    public int dp_357;
    public int dp_358;
    public int dp_359;

    public int dp_360;
    public int dp_361;
    public int dp_362;
    public int dp_363;
    public int dp_364;
    public int dp_365;
    public int dp_366;
    public int dp_367;
    public int dp_368;
    public int dp_369;

    public int dp_370;
    public int dp_371;
    public int dp_372;
    public int dp_373;
    public int dp_374;
    public int dp_375;
    public int dp_376;
    public int dp_377;
    public int dp_378;
    public int dp_379;

    public int dp_380;
    public int dp_381;
    public int dp_382;
    public int dp_383;
    public int dp_384;
    public int dp_385;
    public int dp_386;
    public int dp_387;
    public int dp_388;
    public int dp_389;

    public int dp_390;
    public int dp_391;
    public int dp_392;
    public int dp_393;
    public int dp_394;
    public int dp_395;
    public int dp_396;
    public int dp_397;
    public int dp_398;
    public int dp_399;

    /**
     * dp_400 to dp_409. The suffix is a dp count, not an index: no array stands behind these
     * fields. Code that loops over counts cannot reach them by number and must name each field in
     * source.
     */
    public int dp_400;
    public int dp_401;
    public int dp_402;
    public int dp_403;
    public int dp_404;
    public int dp_405;
    public int dp_406;
    public int dp_407;
    public int dp_408;
    public int dp_409;

    public int dp_410;
    public int dp_411;
    public int dp_412;
    public int dp_413;
    public int dp_414;
    public int dp_415;
    public int dp_416;
    public int dp_417;
    public int dp_418;
    public int dp_419;

    public int dp_420;
    public int dp_421;
    public int dp_422;
    public int dp_423;
    public int dp_424;
    public int dp_425;
    public int dp_426;
    public int dp_427;
    public int dp_428;
    public int dp_429;

    public int dp_430;
    public int dp_431;
    public int dp_432;
    public int dp_433;
    public int dp_434;
    public int dp_435;
    public int dp_436;
    public int dp_437;
    public int dp_438;
    public int dp_439;

    public int dp_440;
    public int dp_441;
    public int dp_442;
    public int dp_443;
    public int dp_444;
    public int dp_445;
    public int dp_446;
    public int dp_447;
    public int dp_448;
    public int dp_449;

    /**
     * dp_450 to dp_459, part of the last fifty declared counts. Their calls come near the end of
     * the constructor, just before dp_500.
     */
    public int dp_450;
    public int dp_451;
    public int dp_452;
    public int dp_453;
    public int dp_454;
    public int dp_455;
    public int dp_456;
    public int dp_457;
    public int dp_458;
    public int dp_459;

    public int dp_460;
    public int dp_461;
    public int dp_462;
    public int dp_463;
    public int dp_464;
    public int dp_465;
    public int dp_466;
    public int dp_467;
    public int dp_468;
    public int dp_469;

    public int dp_470;
    public int dp_471;
    public int dp_472;
    public int dp_473;
    public int dp_474;
    public int dp_475;
    public int dp_476;
    public int dp_477;
    public int dp_478;
    public int dp_479;

    public int dp_480;
    public int dp_481;
    public int dp_482;
    public int dp_483;
    public int dp_484;
    public int dp_485;
    public int dp_486;
    public int dp_487;
    public int dp_488;
    public int dp_489;

    public int dp_490;
    public int dp_491;
    public int dp_492;
    public int dp_493;
    public int dp_494;
    public int dp_495;
    public int dp_496;
    public int dp_497;
    public int dp_498;
    public int dp_499;

    /**
     * Top of the range. dp_500 is alone in its group and is the last field the constructor
     * assigns, from dip2px(context, 500). Any count above 500 has no field.
     */
    public int dp_500;

    /**
     * The one shared instance, null until the first getInstance call finishes constructing it.
     * Because it is static, it keeps the instance, and through it the stored Context, for as long
     * as the class stays loaded. Nothing in this class sets it back to null.
     */
    private static DpUtils dpUtils;

    /**
     * Returns the shared instance, building it on the first call. The context argument matters
     * only on that first call. If Context A is passed first and Context B later, the second caller
     * gets the same object computed with A, and B is not used. The argument is not checked for
     * null: a null first Context is stored and passed to every dip2px call, and what happens then
     * depends on DensityUtil.
     */
    public static DpUtils getInstance(Context context){
        // Once the instance exists, callers take this path and return it without acquiring the
        // lock.
        if (dpUtils == null){
            // Locking on the class object lets only one thread at a time run the build step. Two
            // threads that both saw null on the first check therefore do not each run the
            // constructor's 501 calls and replace each other's object.
            synchronized (DpUtils.class){
                // Second check inside the lock. A thread that waited while another thread built
                // the instance finds it set here, skips building, and returns the existing object;
                // its own Context is not used.
                if (dpUtils == null){
                    // dpUtils is assigned only after the constructor returns. If the constructor
                    // throws, for example from a failing dip2px call, dpUtils stays null and the
                    // exception reaches the caller. The next getInstance call then starts over.
                    dpUtils = new DpUtils(context);
                }
            }
        }
        // Not null after a normal return: either a check above found an instance, or this call
        // just built one.
        return  dpUtils;
    }

    /**
     * Called only from getInstance, inside the lock and after the null check, so it builds the
     * single instance once. It stores the Context, then fills all 501 fields in ascending order
     * from dp_0 to dp_500, each with its own dip2px call. Because it is private, no other code can
     * build an instance with a different Context.
     */
    private DpUtils(Context context){
        // Must come before the calls below. They read this.context rather than the parameter, so
        // if this line moved down they would receive the field's default of null.
        this.context = context;
        // dp_0 is filled through dip2px like every other field rather than set to a literal. Its
        // value is whatever dip2px returns for a count of 0 with this Context.
        dp_0 = DensityUtil.dip2px(this.context, 0);

        //1 - 10
        dp_1 = DensityUtil.dip2px(this.context, 1);
        // Each line in this chain follows the same pattern: the number passed to dip2px matches
        // the field's suffix, so dp_2 gets dip2px(context, 2). When adding or editing a line, keep
        // the two equal, because nothing checks that dp_N was given N.
        dp_2 = DensityUtil.dip2px(this.context, 2);
        dp_3 = DensityUtil.dip2px(this.context, 3);
        dp_4 = DensityUtil.dip2px(this.context, 4);
        dp_5 = DensityUtil.dip2px(this.context, 5);
        dp_6 = DensityUtil.dip2px(this.context, 6);
        dp_7 = DensityUtil.dip2px(this.context, 7);
        dp_8 = DensityUtil.dip2px(this.context, 8);
        dp_9 = DensityUtil.dip2px(this.context, 9);
        dp_10 = DensityUtil.dip2px(this.context, 10);
        //11 - 20
        dp_11 = DensityUtil.dip2px(this.context, 11);
        dp_12 = DensityUtil.dip2px(this.context, 12);
        dp_13 = DensityUtil.dip2px(this.context, 13);
        dp_14 = DensityUtil.dip2px(this.context, 14);
        dp_15 = DensityUtil.dip2px(this.context, 15);
        dp_16 = DensityUtil.dip2px(this.context, 16);
        dp_17 = DensityUtil.dip2px(this.context, 17);
        dp_18 = DensityUtil.dip2px(this.context, 18);
        dp_19 = DensityUtil.dip2px(this.context, 19);
        dp_20 = DensityUtil.dip2px(this.context, 20);
        //21 - 30
        dp_21 = DensityUtil.dip2px(this.context, 21);
        dp_22 = DensityUtil.dip2px(this.context, 22);
        dp_23 = DensityUtil.dip2px(this.context, 23);
        dp_24 = DensityUtil.dip2px(this.context, 24);
        dp_25 = DensityUtil.dip2px(this.context, 25);
        dp_26 = DensityUtil.dip2px(this.context, 26);
        dp_27 = DensityUtil.dip2px(this.context, 27);
        dp_28 = DensityUtil.dip2px(this.context, 28);
        dp_29 = DensityUtil.dip2px(this.context, 29);
        dp_30 = DensityUtil.dip2px(this.context, 30);
        //31-40
        dp_31 = DensityUtil.dip2px(this.context, 31);
        dp_32 = DensityUtil.dip2px(this.context, 32);
        dp_33 = DensityUtil.dip2px(this.context, 33);
        dp_34 = DensityUtil.dip2px(this.context, 34);
        dp_35 = DensityUtil.dip2px(this.context, 35);
        dp_36 = DensityUtil.dip2px(this.context, 36);
        dp_37 = DensityUtil.dip2px(this.context, 37);
        dp_38 = DensityUtil.dip2px(this.context, 38);
        dp_39 = DensityUtil.dip2px(this.context, 39);
        dp_40 = DensityUtil.dip2px(this.context, 40);
        //41-50
        dp_41 = DensityUtil.dip2px(this.context, 41);
        dp_42 = DensityUtil.dip2px(this.context, 42);
        dp_43 = DensityUtil.dip2px(this.context, 43);
        dp_44 = DensityUtil.dip2px(this.context, 44);
        dp_45 = DensityUtil.dip2px(this.context, 45);
        dp_46 = DensityUtil.dip2px(this.context, 46);
        dp_47 = DensityUtil.dip2px(this.context, 47);
        dp_48 = DensityUtil.dip2px(this.context, 48);
        dp_49 = DensityUtil.dip2px(this.context, 49);
        // dp_50 ends the 41-50 group. In every constructor group the last call is for the multiple
        // of ten, which the declarations above place at the start of the next group.
        dp_50 = DensityUtil.dip2px(this.context, 50);
        //51-60
        dp_51 = DensityUtil.dip2px(this.context, 51);
        dp_52 = DensityUtil.dip2px(this.context, 52);
        dp_53 = DensityUtil.dip2px(this.context, 53);
        dp_54 = DensityUtil.dip2px(this.context, 54);
        dp_55 = DensityUtil.dip2px(this.context, 55);
        dp_56 = DensityUtil.dip2px(this.context, 56);
        dp_57 = DensityUtil.dip2px(this.context, 57);
        dp_58 = DensityUtil.dip2px(this.context, 58);
        dp_59 = DensityUtil.dip2px(this.context, 59);
        dp_60 = DensityUtil.dip2px(this.context, 60);
        //61-70
        dp_61 = DensityUtil.dip2px(this.context, 61);
        dp_62 = DensityUtil.dip2px(this.context, 62);
        dp_63 = DensityUtil.dip2px(this.context, 63);
        dp_64 = DensityUtil.dip2px(this.context, 64);
        dp_65 = DensityUtil.dip2px(this.context, 65);
        dp_66 = DensityUtil.dip2px(this.context, 66);
        dp_67 = DensityUtil.dip2px(this.context, 67);
        dp_68 = DensityUtil.dip2px(this.context, 68);
        dp_69 = DensityUtil.dip2px(this.context, 69);
        dp_70 = DensityUtil.dip2px(this.context, 70);
        //71-80
        dp_71 = DensityUtil.dip2px(this.context, 71);
        dp_72 = DensityUtil.dip2px(this.context, 72);
        dp_73 = DensityUtil.dip2px(this.context, 73);
        dp_74 = DensityUtil.dip2px(this.context, 74);
        dp_75 = DensityUtil.dip2px(this.context, 75);
        dp_76 = DensityUtil.dip2px(this.context, 76);
        dp_77 = DensityUtil.dip2px(this.context, 77);
        dp_78 = DensityUtil.dip2px(this.context, 78);
        dp_79 = DensityUtil.dip2px(this.context, 79);
        dp_80 = DensityUtil.dip2px(this.context, 80);
        //81-90
        dp_81 = DensityUtil.dip2px(this.context, 81);
        dp_82 = DensityUtil.dip2px(this.context, 82);
        dp_83 = DensityUtil.dip2px(this.context, 83);
        dp_84 = DensityUtil.dip2px(this.context, 84);
        dp_85 = DensityUtil.dip2px(this.context, 85);
        dp_86 = DensityUtil.dip2px(this.context, 86);
        dp_87 = DensityUtil.dip2px(this.context, 87);
        dp_88 = DensityUtil.dip2px(this.context, 88);
        dp_89 = DensityUtil.dip2px(this.context, 89);
        dp_90 = DensityUtil.dip2px(this.context, 90);
        //91-100
        dp_91 = DensityUtil.dip2px(this.context, 91);
        dp_92 = DensityUtil.dip2px(this.context, 92);
        dp_93 = DensityUtil.dip2px(this.context, 93);
        dp_94 = DensityUtil.dip2px(this.context, 94);
        dp_95 = DensityUtil.dip2px(this.context, 95);
        dp_96 = DensityUtil.dip2px(this.context, 96);
        dp_97 = DensityUtil.dip2px(this.context, 97);
        dp_98 = DensityUtil.dip2px(this.context, 98);
        dp_99 = DensityUtil.dip2px(this.context, 99);
        // dp_100 is the hundredth call after dp_0. The groups of ten only keep the chain readable.
        // Each call uses only the stored Context and its own literal, so the order of the lines
        // changes no result.
        dp_100 = DensityUtil.dip2px(this.context, 100);
        //101-110
        dp_101 = DensityUtil.dip2px(this.context, 101);
        dp_102 = DensityUtil.dip2px(this.context, 102);
        dp_103 = DensityUtil.dip2px(this.context, 103);
        dp_104 = DensityUtil.dip2px(this.context, 104);
        dp_105 = DensityUtil.dip2px(this.context, 105);
        dp_106 = DensityUtil.dip2px(this.context, 106);
        dp_107 = DensityUtil.dip2px(this.context, 107);
        dp_108 = DensityUtil.dip2px(this.context, 108);
        dp_109 = DensityUtil.dip2px(this.context, 109);
        dp_110 = DensityUtil.dip2px(this.context, 110);
        //111-120
        dp_111 = DensityUtil.dip2px(this.context, 111);
        dp_112 = DensityUtil.dip2px(this.context, 112);
        dp_113 = DensityUtil.dip2px(this.context, 113);
        dp_114 = DensityUtil.dip2px(this.context, 114);
        dp_115 = DensityUtil.dip2px(this.context, 115);
        dp_116 = DensityUtil.dip2px(this.context, 116);
        dp_117 = DensityUtil.dip2px(this.context, 117);
        dp_118 = DensityUtil.dip2px(this.context, 118);
        dp_119 = DensityUtil.dip2px(this.context, 119);
        dp_120 = DensityUtil.dip2px(this.context, 120);
        //121-130
        dp_121 = DensityUtil.dip2px(this.context, 121);
        dp_122 = DensityUtil.dip2px(this.context, 122);
        dp_123 = DensityUtil.dip2px(this.context, 123);
        dp_124 = DensityUtil.dip2px(this.context, 124);
        dp_125 = DensityUtil.dip2px(this.context, 125);
        dp_126 = DensityUtil.dip2px(this.context, 126);
        dp_127 = DensityUtil.dip2px(this.context, 127);
        dp_128 = DensityUtil.dip2px(this.context, 128);
        dp_129 = DensityUtil.dip2px(this.context, 129);
        dp_130 = DensityUtil.dip2px(this.context, 130);
        //131-140
        dp_131 = DensityUtil.dip2px(this.context, 131);
        dp_132 = DensityUtil.dip2px(this.context, 132);
        dp_133 = DensityUtil.dip2px(this.context, 133);
        dp_134 = DensityUtil.dip2px(this.context, 134);
        dp_135 = DensityUtil.dip2px(this.context, 135);
        dp_136 = DensityUtil.dip2px(this.context, 136);
        dp_137 = DensityUtil.dip2px(this.context, 137);
        dp_138 = DensityUtil.dip2px(this.context, 138);
        dp_139 = DensityUtil.dip2px(this.context, 139);
        dp_140 = DensityUtil.dip2px(this.context, 140);
        //141-150
        dp_141 = DensityUtil.dip2px(this.context, 141);
        dp_142 = DensityUtil.dip2px(this.context, 142);
        dp_143 = DensityUtil.dip2px(this.context, 143);
        dp_144 = DensityUtil.dip2px(this.context, 144);
        dp_145 = DensityUtil.dip2px(this.context, 145);
        dp_146 = DensityUtil.dip2px(this.context, 146);
        dp_147 = DensityUtil.dip2px(this.context, 147);
        dp_148 = DensityUtil.dip2px(this.context, 148);
        dp_149 = DensityUtil.dip2px(this.context, 149);
        // The calls run one after another on the thread that first found no instance, and that
        // thread holds the class lock the whole time. Any other thread that finds no instance yet
        // waits at the lock until all 501 calls finish.
        dp_150 = DensityUtil.dip2px(this.context, 150);
        //151-160
        dp_151 = DensityUtil.dip2px(this.context, 151);
        dp_152 = DensityUtil.dip2px(this.context, 152);
        dp_153 = DensityUtil.dip2px(this.context, 153);
        dp_154 = DensityUtil.dip2px(this.context, 154);
        dp_155 = DensityUtil.dip2px(this.context, 155);
        dp_156 = DensityUtil.dip2px(this.context, 156);
        dp_157 = DensityUtil.dip2px(this.context, 157);
        dp_158 = DensityUtil.dip2px(this.context, 158);
        dp_159 = DensityUtil.dip2px(this.context, 159);
        dp_160 = DensityUtil.dip2px(this.context, 160);
        //161-170
        dp_161 = DensityUtil.dip2px(this.context, 161);
        dp_162 = DensityUtil.dip2px(this.context, 162);
        dp_163 = DensityUtil.dip2px(this.context, 163);
        dp_164 = DensityUtil.dip2px(this.context, 164);
        dp_165 = DensityUtil.dip2px(this.context, 165);
        dp_166 = DensityUtil.dip2px(this.context, 166);
        dp_167 = DensityUtil.dip2px(this.context, 167);
        dp_168 = DensityUtil.dip2px(this.context, 168);
        dp_169 = DensityUtil.dip2px(this.context, 169);
        dp_170 = DensityUtil.dip2px(this.context, 170);
        //171-180
        dp_171 = DensityUtil.dip2px(this.context, 171);
        dp_172 = DensityUtil.dip2px(this.context, 172);
        dp_173 = DensityUtil.dip2px(this.context, 173);
        dp_174 = DensityUtil.dip2px(this.context, 174);
        dp_175 = DensityUtil.dip2px(this.context, 175);
        dp_176 = DensityUtil.dip2px(this.context, 176);
        dp_177 = DensityUtil.dip2px(this.context, 177);
        dp_178 = DensityUtil.dip2px(this.context, 178);
        dp_179 = DensityUtil.dip2px(this.context, 179);
        dp_180 = DensityUtil.dip2px(this.context, 180);
        //181-190
        dp_181 = DensityUtil.dip2px(this.context, 181);
        dp_182 = DensityUtil.dip2px(this.context, 182);
        dp_183 = DensityUtil.dip2px(this.context, 183);
        dp_184 = DensityUtil.dip2px(this.context, 184);
        dp_185 = DensityUtil.dip2px(this.context, 185);
        dp_186 = DensityUtil.dip2px(this.context, 186);
        dp_187 = DensityUtil.dip2px(this.context, 187);
        dp_188 = DensityUtil.dip2px(this.context, 188);
        dp_189 = DensityUtil.dip2px(this.context, 189);
        dp_190 = DensityUtil.dip2px(this.context, 190);
        //191-200
        dp_191 = DensityUtil.dip2px(this.context, 191);
        dp_192 = DensityUtil.dip2px(this.context, 192);
        dp_193 = DensityUtil.dip2px(this.context, 193);
        dp_194 = DensityUtil.dip2px(this.context, 194);
        dp_195 = DensityUtil.dip2px(this.context, 195);
        dp_196 = DensityUtil.dip2px(this.context, 196);
        dp_197 = DensityUtil.dip2px(this.context, 197);
        dp_198 = DensityUtil.dip2px(this.context, 198);
        dp_199 = DensityUtil.dip2px(this.context, 199);
        // Whatever dip2px returns for dp_200 here is kept for the life of the instance. Nothing in
        // this class calls dip2px again, so later changes to the Context do not reach these
        // fields.
        dp_200 = DensityUtil.dip2px(this.context, 200);
        //201-210
        dp_201 = DensityUtil.dip2px(this.context, 201);
        dp_202 = DensityUtil.dip2px(this.context, 202);
        dp_203 = DensityUtil.dip2px(this.context, 203);
        dp_204 = DensityUtil.dip2px(this.context, 204);
        dp_205 = DensityUtil.dip2px(this.context, 205);
        dp_206 = DensityUtil.dip2px(this.context, 206);
        dp_207 = DensityUtil.dip2px(this.context, 207);
        dp_208 = DensityUtil.dip2px(this.context, 208);
        dp_209 = DensityUtil.dip2px(this.context, 209);
        dp_210 = DensityUtil.dip2px(this.context, 210);
        //211-220
        dp_211 = DensityUtil.dip2px(this.context, 211);
        dp_212 = DensityUtil.dip2px(this.context, 212);
        dp_213 = DensityUtil.dip2px(this.context, 213);
        dp_214 = DensityUtil.dip2px(this.context, 214);
        dp_215 = DensityUtil.dip2px(this.context, 215);
        dp_216 = DensityUtil.dip2px(this.context, 216);
        dp_217 = DensityUtil.dip2px(this.context, 217);
        dp_218 = DensityUtil.dip2px(this.context, 218);
        dp_219 = DensityUtil.dip2px(this.context, 219);
        dp_220 = DensityUtil.dip2px(this.context, 220);
        //221-230
        dp_221 = DensityUtil.dip2px(this.context, 221);
        dp_222 = DensityUtil.dip2px(this.context, 222);
        dp_223 = DensityUtil.dip2px(this.context, 223);
        dp_224 = DensityUtil.dip2px(this.context, 224);
        dp_225 = DensityUtil.dip2px(this.context, 225);
        dp_226 = DensityUtil.dip2px(this.context, 226);
        dp_227 = DensityUtil.dip2px(this.context, 227);
        dp_228 = DensityUtil.dip2px(this.context, 228);
        dp_229 = DensityUtil.dip2px(this.context, 229);
        dp_230 = DensityUtil.dip2px(this.context, 230);
        //231-240
        dp_231 = DensityUtil.dip2px(this.context, 231);
        dp_232 = DensityUtil.dip2px(this.context, 232);
        dp_233 = DensityUtil.dip2px(this.context, 233);
        dp_234 = DensityUtil.dip2px(this.context, 234);
        dp_235 = DensityUtil.dip2px(this.context, 235);
        dp_236 = DensityUtil.dip2px(this.context, 236);
        dp_237 = DensityUtil.dip2px(this.context, 237);
        dp_238 = DensityUtil.dip2px(this.context, 238);
        dp_239 = DensityUtil.dip2px(this.context, 239);
        dp_240 = DensityUtil.dip2px(this.context, 240);
        //241-250
        dp_241 = DensityUtil.dip2px(this.context, 241);
        dp_242 = DensityUtil.dip2px(this.context, 242);
        dp_243 = DensityUtil.dip2px(this.context, 243);
        dp_244 = DensityUtil.dip2px(this.context, 244);
        dp_245 = DensityUtil.dip2px(this.context, 245);
        dp_246 = DensityUtil.dip2px(this.context, 246);
        dp_247 = DensityUtil.dip2px(this.context, 247);
        dp_248 = DensityUtil.dip2px(this.context, 248);
        dp_249 = DensityUtil.dip2px(this.context, 249);
        // dp_250, halfway up the range. Each call in this chain reads this.context, the Context
        // fixed at construction, and takes its own literal as the dp count.
        dp_250 = DensityUtil.dip2px(this.context, 250);
        //251-260
        dp_251 = DensityUtil.dip2px(this.context, 251);
        dp_252 = DensityUtil.dip2px(this.context, 252);
        dp_253 = DensityUtil.dip2px(this.context, 253);
        dp_254 = DensityUtil.dip2px(this.context, 254);
        dp_255 = DensityUtil.dip2px(this.context, 255);
        dp_256 = DensityUtil.dip2px(this.context, 256);
        dp_257 = DensityUtil.dip2px(this.context, 257);
        dp_258 = DensityUtil.dip2px(this.context, 258);
        dp_259 = DensityUtil.dip2px(this.context, 259);
        dp_260 = DensityUtil.dip2px(this.context, 260);
        //261-270
        dp_261 = DensityUtil.dip2px(this.context, 261);
        dp_262 = DensityUtil.dip2px(this.context, 262);
        dp_263 = DensityUtil.dip2px(this.context, 263);
        dp_264 = DensityUtil.dip2px(this.context, 264);
        dp_265 = DensityUtil.dip2px(this.context, 265);
        dp_266 = DensityUtil.dip2px(this.context, 266);
        dp_267 = DensityUtil.dip2px(this.context, 267);
        dp_268 = DensityUtil.dip2px(this.context, 268);
        dp_269 = DensityUtil.dip2px(this.context, 269);
        dp_270 = DensityUtil.dip2px(this.context, 270);
        //271-280
        dp_271 = DensityUtil.dip2px(this.context, 271);
        dp_272 = DensityUtil.dip2px(this.context, 272);
        dp_273 = DensityUtil.dip2px(this.context, 273);
        dp_274 = DensityUtil.dip2px(this.context, 274);
        dp_275 = DensityUtil.dip2px(this.context, 275);
        dp_276 = DensityUtil.dip2px(this.context, 276);
        dp_277 = DensityUtil.dip2px(this.context, 277);
        dp_278 = DensityUtil.dip2px(this.context, 278);
        dp_279 = DensityUtil.dip2px(this.context, 279);
        dp_280 = DensityUtil.dip2px(this.context, 280);
        //281-290
        dp_281 = DensityUtil.dip2px(this.context, 281);
        dp_282 = DensityUtil.dip2px(this.context, 282);
        dp_283 = DensityUtil.dip2px(this.context, 283);
        dp_284 = DensityUtil.dip2px(this.context, 284);
        dp_285 = DensityUtil.dip2px(this.context, 285);
        dp_286 = DensityUtil.dip2px(this.context, 286);
        dp_287 = DensityUtil.dip2px(this.context, 287);
        dp_288 = DensityUtil.dip2px(this.context, 288);
        dp_289 = DensityUtil.dip2px(this.context, 289);
        dp_290 = DensityUtil.dip2px(this.context, 290);
        //291-300
        dp_291 = DensityUtil.dip2px(this.context, 291);
        dp_292 = DensityUtil.dip2px(this.context, 292);
        dp_293 = DensityUtil.dip2px(this.context, 293);
        dp_294 = DensityUtil.dip2px(this.context, 294);
        dp_295 = DensityUtil.dip2px(this.context, 295);
        dp_296 = DensityUtil.dip2px(this.context, 296);
        dp_297 = DensityUtil.dip2px(this.context, 297);
        dp_298 = DensityUtil.dip2px(this.context, 298);
        dp_299 = DensityUtil.dip2px(this.context, 299);
        // dp_300. A wrong literal on any line, such as 30 in place of 300, would still compile and
        // would quietly give dp_300 the value for 30 dp.
        dp_300 = DensityUtil.dip2px(this.context, 300);
        //301-310
        dp_301 = DensityUtil.dip2px(this.context, 301);
        dp_302 = DensityUtil.dip2px(this.context, 302);
        dp_303 = DensityUtil.dip2px(this.context, 303);
        dp_304 = DensityUtil.dip2px(this.context, 304);
        dp_305 = DensityUtil.dip2px(this.context, 305);
        dp_306 = DensityUtil.dip2px(this.context, 306);
        dp_307 = DensityUtil.dip2px(this.context, 307);
        dp_308 = DensityUtil.dip2px(this.context, 308);
        dp_309 = DensityUtil.dip2px(this.context, 309);
        dp_310 = DensityUtil.dip2px(this.context, 310);
        //311-320
        dp_311 = DensityUtil.dip2px(this.context, 311);
        dp_312 = DensityUtil.dip2px(this.context, 312);
        dp_313 = DensityUtil.dip2px(this.context, 313);
        dp_314 = DensityUtil.dip2px(this.context, 314);
        dp_315 = DensityUtil.dip2px(this.context, 315);
        dp_316 = DensityUtil.dip2px(this.context, 316);
        dp_317 = DensityUtil.dip2px(this.context, 317);
        dp_318 = DensityUtil.dip2px(this.context, 318);
        dp_319 = DensityUtil.dip2px(this.context, 319);
        dp_320 = DensityUtil.dip2px(this.context, 320);
        //321-330
        dp_321 = DensityUtil.dip2px(this.context, 321);
        dp_322 = DensityUtil.dip2px(this.context, 322);
        dp_323 = DensityUtil.dip2px(this.context, 323);
        dp_324 = DensityUtil.dip2px(this.context, 324);
        dp_325 = DensityUtil.dip2px(this.context, 325);
        dp_326 = DensityUtil.dip2px(this.context, 326);
        dp_327 = DensityUtil.dip2px(this.context, 327);
        dp_328 = DensityUtil.dip2px(this.context, 328);
        dp_329 = DensityUtil.dip2px(this.context, 329);
        dp_330 = DensityUtil.dip2px(this.context, 330);
        //331-340
        dp_331 = DensityUtil.dip2px(this.context, 331);
        dp_332 = DensityUtil.dip2px(this.context, 332);
        dp_333 = DensityUtil.dip2px(this.context, 333);
        dp_334 = DensityUtil.dip2px(this.context, 334);
        dp_335 = DensityUtil.dip2px(this.context, 335);
        dp_336 = DensityUtil.dip2px(this.context, 336);
        dp_337 = DensityUtil.dip2px(this.context, 337);
        dp_338 = DensityUtil.dip2px(this.context, 338);
        dp_339 = DensityUtil.dip2px(this.context, 339);
        dp_340 = DensityUtil.dip2px(this.context, 340);
        //341-350
        dp_341 = DensityUtil.dip2px(this.context, 341);
        dp_342 = DensityUtil.dip2px(this.context, 342);
        dp_343 = DensityUtil.dip2px(this.context, 343);
        dp_344 = DensityUtil.dip2px(this.context, 344);
        dp_345 = DensityUtil.dip2px(this.context, 345);
        dp_346 = DensityUtil.dip2px(this.context, 346);
        dp_347 = DensityUtil.dip2px(this.context, 347);
        dp_348 = DensityUtil.dip2px(this.context, 348);
        dp_349 = DensityUtil.dip2px(this.context, 349);
        // dp_350. An exception from any call in the chain stops the constructor and leaves every
        // later field at 0. That partial object is never stored in dpUtils, so no caller receives
        // it.
        dp_350 = DensityUtil.dip2px(this.context, 350);
        //351-360
        dp_351 = DensityUtil.dip2px(this.context, 351);
        dp_352 = DensityUtil.dip2px(this.context, 352);
        dp_353 = DensityUtil.dip2px(this.context, 353);
        dp_354 = DensityUtil.dip2px(this.context, 354);
        dp_355 = DensityUtil.dip2px(this.context, 355);
        dp_356 = DensityUtil.dip2px(this.context, 356);
        dp_357 = DensityUtil.dip2px(this.context, 357);
        dp_358 = DensityUtil.dip2px(this.context, 358);
        dp_359 = DensityUtil.dip2px(this.context, 359);
        dp_360 = DensityUtil.dip2px(this.context, 360);
        //361-370
        dp_361 = DensityUtil.dip2px(this.context, 361);
        dp_362 = DensityUtil.dip2px(this.context, 362);
        dp_363 = DensityUtil.dip2px(this.context, 363);
        dp_364 = DensityUtil.dip2px(this.context, 364);
        dp_365 = DensityUtil.dip2px(this.context, 365);
        dp_366 = DensityUtil.dip2px(this.context, 366);
        dp_367 = DensityUtil.dip2px(this.context, 367);
        dp_368 = DensityUtil.dip2px(this.context, 368);
        dp_369 = DensityUtil.dip2px(this.context, 369);
        dp_370 = DensityUtil.dip2px(this.context, 370);
        //371-380
        dp_371 = DensityUtil.dip2px(this.context, 371);
        dp_372 = DensityUtil.dip2px(this.context, 372);
        dp_373 = DensityUtil.dip2px(this.context, 373);
        dp_374 = DensityUtil.dip2px(this.context, 374);
        dp_375 = DensityUtil.dip2px(this.context, 375);
        dp_376 = DensityUtil.dip2px(this.context, 376);
        dp_377 = DensityUtil.dip2px(this.context, 377);
        dp_378 = DensityUtil.dip2px(this.context, 378);
        dp_379 = DensityUtil.dip2px(this.context, 379);
        dp_380 = DensityUtil.dip2px(this.context, 380);
        //381-390
        dp_381 = DensityUtil.dip2px(this.context, 381);
        dp_382 = DensityUtil.dip2px(this.context, 382);
        dp_383 = DensityUtil.dip2px(this.context, 383);
        dp_384 = DensityUtil.dip2px(this.context, 384);
        dp_385 = DensityUtil.dip2px(this.context, 385);
        dp_386 = DensityUtil.dip2px(this.context, 386);
        dp_387 = DensityUtil.dip2px(this.context, 387);
        dp_388 = DensityUtil.dip2px(this.context, 388);
        dp_389 = DensityUtil.dip2px(this.context, 389);
        dp_390 = DensityUtil.dip2px(this.context, 390);
        //391-400
        dp_391 = DensityUtil.dip2px(this.context, 391);
        dp_392 = DensityUtil.dip2px(this.context, 392);
        dp_393 = DensityUtil.dip2px(this.context, 393);
        dp_394 = DensityUtil.dip2px(this.context, 394);
        dp_395 = DensityUtil.dip2px(this.context, 395);
        dp_396 = DensityUtil.dip2px(this.context, 396);
        dp_397 = DensityUtil.dip2px(this.context, 397);
        dp_398 = DensityUtil.dip2px(this.context, 398);
        dp_399 = DensityUtil.dip2px(this.context, 399);
        // dp_400. Each result goes straight into its field with no intermediate value, so every
        // field depends only on the call on its own line.
        dp_400 = DensityUtil.dip2px(this.context, 400);
        //401-410
        dp_401 = DensityUtil.dip2px(this.context, 401);
        dp_402 = DensityUtil.dip2px(this.context, 402);
        dp_403 = DensityUtil.dip2px(this.context, 403);
        dp_404 = DensityUtil.dip2px(this.context, 404);
        dp_405 = DensityUtil.dip2px(this.context, 405);
        dp_406 = DensityUtil.dip2px(this.context, 406);
        dp_407 = DensityUtil.dip2px(this.context, 407);
        dp_408 = DensityUtil.dip2px(this.context, 408);
        dp_409 = DensityUtil.dip2px(this.context, 409);
        dp_410 = DensityUtil.dip2px(this.context, 410);
        //411-420
        dp_411 = DensityUtil.dip2px(this.context, 411);
        dp_412 = DensityUtil.dip2px(this.context, 412);
        dp_413 = DensityUtil.dip2px(this.context, 413);
        dp_414 = DensityUtil.dip2px(this.context, 414);
        dp_415 = DensityUtil.dip2px(this.context, 415);
        dp_416 = DensityUtil.dip2px(this.context, 416);
        dp_417 = DensityUtil.dip2px(this.context, 417);
        dp_418 = DensityUtil.dip2px(this.context, 418);
        dp_419 = DensityUtil.dip2px(this.context, 419);
        dp_420 = DensityUtil.dip2px(this.context, 420);
        //421-430
        dp_421 = DensityUtil.dip2px(this.context, 421);
        dp_422 = DensityUtil.dip2px(this.context, 422);
        dp_423 = DensityUtil.dip2px(this.context, 423);
        dp_424 = DensityUtil.dip2px(this.context, 424);
        dp_425 = DensityUtil.dip2px(this.context, 425);
        dp_426 = DensityUtil.dip2px(this.context, 426);
        dp_427 = DensityUtil.dip2px(this.context, 427);
        dp_428 = DensityUtil.dip2px(this.context, 428);
        dp_429 = DensityUtil.dip2px(this.context, 429);
        dp_430 = DensityUtil.dip2px(this.context, 430);
        //431-440
        dp_431 = DensityUtil.dip2px(this.context, 431);
        dp_432 = DensityUtil.dip2px(this.context, 432);
        dp_433 = DensityUtil.dip2px(this.context, 433);
        dp_434 = DensityUtil.dip2px(this.context, 434);
        dp_435 = DensityUtil.dip2px(this.context, 435);
        dp_436 = DensityUtil.dip2px(this.context, 436);
        dp_437 = DensityUtil.dip2px(this.context, 437);
        dp_438 = DensityUtil.dip2px(this.context, 438);
        dp_439 = DensityUtil.dip2px(this.context, 439);
        dp_440 = DensityUtil.dip2px(this.context, 440);
        //441-450
        dp_441 = DensityUtil.dip2px(this.context, 441);
        dp_442 = DensityUtil.dip2px(this.context, 442);
        dp_443 = DensityUtil.dip2px(this.context, 443);
        dp_444 = DensityUtil.dip2px(this.context, 444);
        dp_445 = DensityUtil.dip2px(this.context, 445);
        dp_446 = DensityUtil.dip2px(this.context, 446);
        dp_447 = DensityUtil.dip2px(this.context, 447);
        dp_448 = DensityUtil.dip2px(this.context, 448);
        dp_449 = DensityUtil.dip2px(this.context, 449);
        // dp_450. The fifty calls from here down to dp_500 complete the range, in the same
        // one-call-per-field pattern as the lines above.
        dp_450 = DensityUtil.dip2px(this.context, 450);
        //451-460
        dp_451 = DensityUtil.dip2px(this.context, 451);
        dp_452 = DensityUtil.dip2px(this.context, 452);
        dp_453 = DensityUtil.dip2px(this.context, 453);
        dp_454 = DensityUtil.dip2px(this.context, 454);
        dp_455 = DensityUtil.dip2px(this.context, 455);
        dp_456 = DensityUtil.dip2px(this.context, 456);
        dp_457 = DensityUtil.dip2px(this.context, 457);
        dp_458 = DensityUtil.dip2px(this.context, 458);
        dp_459 = DensityUtil.dip2px(this.context, 459);
        dp_460 = DensityUtil.dip2px(this.context, 460);
        //461-470
        dp_461 = DensityUtil.dip2px(this.context, 461);
        dp_462 = DensityUtil.dip2px(this.context, 462);
        dp_463 = DensityUtil.dip2px(this.context, 463);
        dp_464 = DensityUtil.dip2px(this.context, 464);
        dp_465 = DensityUtil.dip2px(this.context, 465);
        dp_466 = DensityUtil.dip2px(this.context, 466);
        dp_467 = DensityUtil.dip2px(this.context, 467);
        dp_468 = DensityUtil.dip2px(this.context, 468);
        dp_469 = DensityUtil.dip2px(this.context, 469);
        dp_470 = DensityUtil.dip2px(this.context, 470);
        //471-480
        dp_471 = DensityUtil.dip2px(this.context, 471);
        dp_472 = DensityUtil.dip2px(this.context, 472);
        dp_473 = DensityUtil.dip2px(this.context, 473);
        dp_474 = DensityUtil.dip2px(this.context, 474);
        dp_475 = DensityUtil.dip2px(this.context, 475);
        dp_476 = DensityUtil.dip2px(this.context, 476);
        dp_477 = DensityUtil.dip2px(this.context, 477);
        dp_478 = DensityUtil.dip2px(this.context, 478);
        dp_479 = DensityUtil.dip2px(this.context, 479);
        dp_480 = DensityUtil.dip2px(this.context, 480);
        //481-490
        dp_481 = DensityUtil.dip2px(this.context, 481);
        dp_482 = DensityUtil.dip2px(this.context, 482);
        dp_483 = DensityUtil.dip2px(this.context, 483);
        dp_484 = DensityUtil.dip2px(this.context, 484);
        dp_485 = DensityUtil.dip2px(this.context, 485);
        dp_486 = DensityUtil.dip2px(this.context, 486);
        dp_487 = DensityUtil.dip2px(this.context, 487);
        dp_488 = DensityUtil.dip2px(this.context, 488);
        dp_489 = DensityUtil.dip2px(this.context, 489);
        dp_490 = DensityUtil.dip2px(this.context, 490);
        //491-500
        dp_491 = DensityUtil.dip2px(this.context, 491);
        dp_492 = DensityUtil.dip2px(this.context, 492);
        dp_493 = DensityUtil.dip2px(this.context, 493);
        dp_494 = DensityUtil.dip2px(this.context, 494);
        dp_495 = DensityUtil.dip2px(this.context, 495);
        dp_496 = DensityUtil.dip2px(this.context, 496);
        dp_497 = DensityUtil.dip2px(this.context, 497);
        dp_498 = DensityUtil.dip2px(this.context, 498);
        dp_499 = DensityUtil.dip2px(this.context, 499);
        // Last assignment and the top of the range. After this the constructor returns and
        // getInstance stores the instance in dpUtils. A new field such as dp_501 would need both a
        // declaration above and a matching call here.
        dp_500 = DensityUtil.dip2px(this.context, 500);

    }

}
