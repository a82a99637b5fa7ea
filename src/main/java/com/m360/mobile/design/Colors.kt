/*
 * Defines the app's color palette as one singleton object. Raw ARGB colors are held as Long
 * constants at the bottom, and above them each named theme color is built by m360Color from a
 * light value and a dark value. Each themed property is a delegated val whose delegate is created
 * when the object initializes, so reading Colors.backgroundApp goes through that delegate's
 * getValue and yields an M360Color. The const vals are compile-time constants inlined at each use,
 * so declaring them after their users is fine. Non-const delegates, however, must be declared
 * before any property that reads them while the object initializes, as buttonPrimary does with
 * onBackgroundNight.
 */
package com.m360.mobile.design

import kotlin.properties.ReadOnlyProperty

/**
 * As a Kotlin object there is a single instance, and all the delegate initializers below run once,
 * top to bottom, when it is first initialized.
 */
object Colors {

    /**
     * Typed explicitly as ReadOnlyProperty instead of being declared with by, so the delegate
     * itself can be reused. buttonLinkUnderline and highlight delegate to this same instance and
     * therefore resolve to the light BRAND_500 and dark BRAND_400 pair.
     */
    @Deprecated("Use semantic color instead")
    val BRAND: ReadOnlyProperty<Colors, M360Color> = m360Color(BRAND_500, BRAND_400)
    /**
     * tabBarSelected and selected both delegate to this instance, so it must stay declared above
     * them because object properties initialize in textual order.
     */
    @Deprecated("Use semantic color instead")
    val BRAND_ACTIVE: ReadOnlyProperty<Colors, M360Color> = m360Color(0xFF1B4EBBL, BRAND_400)
    /**
     * Only the light value differs among BRAND, BRAND_ACTIVE and BRAND_HOVER; in dark mode all
     * three give BRAND_400.
     */
    @Deprecated("Use semantic color instead")
    val BRAND_HOVER: ReadOnlyProperty<Colors, M360Color> = m360Color(0xFF073592L, BRAND_400)

    // Colors with light and dark variants
    val loginBackground by m360Color(0xFFFFFCFAL, 0xFFFFFCFAL)

    /**
     * The first argument is the light-theme value and the second is the dark one, as
     * buttonPrimary's use of onBackgroundNight.dark shows. backgroundApp is therefore ALABASTER in
     * light mode and NIGHT in dark mode.
     */
    val backgroundApp by m360Color(ALABASTER, NIGHT)
    val backgroundWhite by m360Color(WHITE, GREY_4)
    val backgroundAlabaster by m360Color(ALABASTER, GREY_6)
    val backgroundGallery by m360Color(GALLERY, GREY_12)
    /**
     * Passing the same literal twice keeps one color in both themes. The ...SubtleDefault siblings
     * instead switch from the 100 step of their hue to the 700 step.
     */
    val backgroundCriticalSubtle by m360Color(0xFFFDECECL, 0xFFFDECECL)
    val backgroundCriticalSubtleDefault by m360Color(RED_100, RED_700)
    val backgroundSuccessDefault by m360Color(GREEN_600, GREEN_400)
    val backgroundSuccessSubtle by m360Color(0xFFEAF9F2L, 0xFFEAF9F2L)
    val backgroundSuccessSubtleDefault by m360Color(GREEN_100, GREEN_700)
    /**
     * The dark value NEUTRAL_900 is opaque pure black (0xFF000000), darker than the NIGHT used by
     * backgroundApp.
     */
    val backgroundSurfaceDefault by m360Color(WHITE, NEUTRAL_900)
    val backgroundSurfaceSubtle by m360Color(NEUTRAL_50, NEUTRAL_700)
    /**
     * All three media backgrounds use identical light and dark values, so they do not follow the
     * theme.
     */
    val backgroundMediaBlue by m360Color(GLOXYM, GLOXYM)
    val backgroundMediaGray by m360Color(ALABASTER, ALABASTER)
    val backgroundMediaWhite by m360Color(WHITE, WHITE)
    val backgroundNeutralSubtleDefault by m360Color(NEUTRAL_100, NEUTRAL_700)
    val backgroundWarningSubtleDefault by m360Color(YELLOW_100, YELLOW_700)
    val backgroundReverseDefault by m360Color(WHITE, WHITE)

    /**
     * In dark mode Night, Dove and Star turn lighter, Bairro and Alto turn darker, and Silver
     * stays the same.
     */
    val onBackgroundNight by m360Color(NIGHT, WHITE)
    val onBackgroundDove by m360Color(DOVE, ALTO)
    val onBackgroundStar by m360Color(STAR, BAIRRO)
    val onBackgroundSilver by m360Color(SILVER, SILVER)
    val onBackgroundBairro by m360Color(BAIRRO, SILVER)
    val onBackgroundAlto by m360Color(ALTO, GREY_16)

    val onGreyedImage by m360Color(WHITE, WHITE)

    /**
     * Reads onBackgroundNight.dark while the object initializes, so onBackgroundNight must stay
     * declared above this property. Tracing it: onBackgroundNight is (NIGHT, WHITE), so the dark
     * value here is WHITE 0xFFFFFFFF. Together with onButtonPrimary's dark BRAND_500, the primary
     * button inverts in dark mode to a white fill with brand-colored content.
     */
    val buttonPrimary by m360Color(BRAND_500, onBackgroundNight.dark)
    val buttonPrimaryDisabled by m360Color(NEUTRAL_200, NEUTRAL_300)
    val onButtonPrimary by m360Color(WHITE, BRAND_500)
    /**
     * WHITE_64 is white at alpha 0xA3 (163 of 255, about 64%), so in light mode the disabled
     * content color is translucent over the NEUTRAL_200 fill.
     */
    val onButtonPrimaryDisabled by m360Color(WHITE_64, WHITE)
    /**
     * Every underline slot except buttonLinkUnderline, and every secondary, tertiary and link
     * fill, is TRANSPARENT in both themes, so those slots paint nothing visible.
     */
    val buttonPrimaryUnderline by m360Color(TRANSPARENT, TRANSPARENT)
    val buttonSecondary by m360Color(TRANSPARENT, TRANSPARENT)
    val buttonSecondaryDisabled by m360Color(TRANSPARENT, TRANSPARENT)
    val onButtonSecondary by m360Color(BRAND_500, onBackgroundNight.dark)
    /**
     * 0xFFE5E9F0 is a literal one step off ALTO (0xFFE6E9F0) and is repeated for
     * onButtonTertiaryDisabled, so editing ALTO does not change either of them.
     */
    val onButtonSecondaryDisabled by m360Color(0xFFE5E9F0L, DOVE)
    val buttonSecondaryUnderline by m360Color(TRANSPARENT, TRANSPARENT)
    val buttonTertiary by m360Color(TRANSPARENT, TRANSPARENT)
    val buttonTertiaryDisabled by m360Color(TRANSPARENT, TRANSPARENT)
    val onButtonTertiary by m360Color(BRAND_500, WHITE)
    val onButtonTertiaryDisabled by m360Color(0xFFE5E9F0L, DOVE)
    val buttonTertiaryUnderline by m360Color(TRANSPARENT, TRANSPARENT)
    val buttonLink by m360Color(TRANSPARENT, TRANSPARENT)
    val onButtonLink by m360Color(NIGHT, WHITE)
    /**
     * Reuses the BRAND delegate instance itself, so this resolves to whatever BRAND resolves to.
     */
    val buttonLinkUnderline by BRAND

    /**
     * Only the banner fills follow the theme; every on-banner content color is a fixed value.
     */
    val bannerDefault by m360Color(BLUE_SKY, GLOXYM)
    val onBannerDefault by m360Color(WHITE, WHITE)
    val onBannerDefaultAction by m360Color(WHITE, WHITE)
    val bannerInformal by m360Color(DOVE, DOVE)
    val onBannerInformal by m360Color(WHITE, WHITE)
    val onBannerInformalAction by m360Color(GLOXYM, GLOXYM)
    /**
     * bannerError shares its TORCH_RED and CORAL pair with error, badge and wrongAnswer. Each is a
     * separate m360Color call, so changing one pair leaves the others unchanged.
     */
    val bannerError by m360Color(TORCH_RED, CORAL)
    val onBannerError by m360Color(WHITE, WHITE)
    val onBannerErrorAction by m360Color(WHITE, WHITE)

    val foregroundBrandDefault by m360Color(NIGHT, WHITE)

    /**
     * In light mode the neutral states step through the NEUTRAL_ scale: bold 900, active 800,
     * hover 700, default 600, subtle and visited 500, disabled 300. In dark mode they move to
     * white, translucent white or the light end of the scale.
     */
    val foregroundNeutralBold by m360Color(NEUTRAL_900, WHITE)
    val foregroundNeutralDefault by m360Color(NEUTRAL_600, NEUTRAL_100)
    val foregroundNeutralSubtle by m360Color(NEUTRAL_500, NEUTRAL_200)
    val foregroundNeutralHover by m360Color(NEUTRAL_700, WHITE)
    val foregroundNeutralActive by m360Color(NEUTRAL_800, WHITE)
    val foregroundNeutralVisited by m360Color(NEUTRAL_500, WHITE_80)
    val foregroundNeutralDisabled by m360Color(NEUTRAL_300, WHITE_64)
    val foregroundNeutralRegular by m360Color(BRIGHT_GRAY, WHITE)

    /**
     * The hover, active, visited and disabled entries swap the light and dark values of their
     * foregroundNeutral counterparts. For example, foregroundNeutralHover is (NEUTRAL_700, WHITE)
     * and foregroundReverseHover is (WHITE, NEUTRAL_700).
     */
    val foregroundReverseDefault by m360Color(WHITE, WHITE)
    val foregroundReverseHover by m360Color(WHITE, NEUTRAL_700)
    val foregroundReverseActive by m360Color(WHITE, NEUTRAL_800)
    val foregroundReverseVisited by m360Color(WHITE_80, NEUTRAL_500)
    val foregroundReverseDisabled by m360Color(WHITE_64, NEUTRAL_300)

    /**
     * The critical, internal and beta scales use the same shade in both themes, stepping 500, 600,
     * 700 for default, hover and active.
     */
    val foregroundCriticalDefault by m360Color(RED_500, RED_500)
    val foregroundCriticalHover by m360Color(RED_600, RED_600)
    val foregroundCriticalActive by m360Color(RED_700, RED_700)

    val foregroundSuccessDefault by m360Color(GREEN_600, GREEN_400)
    val foregroundSuccessHover by m360Color(GREEN_700, GREEN_700)
    val foregroundSuccessActive by m360Color(GREEN_800, GREEN_800)

    val foregroundInternalDefault by m360Color(YELLOW_500, YELLOW_500)
    val foregroundInternalHover by m360Color(YELLOW_600, YELLOW_600)
    val foregroundInternalActive by m360Color(YELLOW_700, YELLOW_700)
    /**
     * Unlike the internal entries above, this one changes with the theme, from the dark YELLOW_700
     * to the light YELLOW_300.
     */
    val foregroundWarningDefault by m360Color(YELLOW_700, YELLOW_300)

    /**
     * Has the same RGB as NIGHT and NEUTRAL_800 but alpha 0xB8 (184 of 255, about 72%), which
     * gives a translucent dark layer in both themes.
     */
    val foregroundOverlay by m360Color(0xB818191DL, 0xB818191DL)

    val foregroundBetaDefault by m360Color(PURPLE_500, PURPLE_500)
    val foregroundBetaHover by m360Color(PURPLE_600, PURPLE_600)
    val foregroundBetaActive by m360Color(PURPLE_700, PURPLE_700)

    val foregroundSuccess by m360Color(SEA_GREEN, SEA_GREEN)
    val foregroundWarning by m360Color(TENNE, TENNE)
    val foregroundReverse by m360Color(WHITE, CLOUD_BURST)

    /**
     * Start and end take identical values in each theme, so a gradient drawn between them shows a
     * single color.
     */
    val popupGradientStart by m360Color(NIGHT, WHITE)
    val popupGradientEnd by m360Color(NIGHT, WHITE)
    val onPopupGradient by m360Color(WHITE, NIGHT)

    /**
     * The dark progressBackground is NIGHT, the same as the dark backgroundApp.
     */
    val progress by m360Color(NIGHT, WHITE)
    val progressBackground by m360Color(BRILLIANT_WHITE, NIGHT)

    val borderRegular by m360Color(PLATINUM, CLOUD_BURST)

    /**
     * In dark mode the disabled and subtle borders both fall back to NIGHT, so only the default
     * border keeps a distinct shade there.
     */
    val borderNeutralDefault by m360Color(NEUTRAL_400, NEUTRAL_700)
    val borderNeutralDisabled by m360Color(NEUTRAL_100, NIGHT)
    val borderNeutralSubtle by m360Color(NEUTRAL_200, NIGHT)

    /**
     * Same pair as onBackgroundAlto: ALTO in light mode and the darker GREY_16 in dark mode.
     */
    val divider by m360Color(ALTO, GREY_16)

    val informal by m360Color(NIGHT, WHITE)
    val success by m360Color(JUNGLE_GREEN, PEPPER_MINT)
    val warning by m360Color(FLAMINGO, FRESH_CANTALOUPE)
    val error by m360Color(TORCH_RED, CORAL)
    val onError by m360Color(WHITE, WHITE)
    val badge by m360Color(TORCH_RED, CORAL)
    val onBadge by m360Color(WHITE, WHITE)

    /**
     * Shares the PURPLE_HEART and QUEER_PURPLE pair with sessionProgress.
     */
    val loading by m360Color(PURPLE_HEART, QUEER_PURPLE)
    /**
     * Delegates to BRAND directly, like buttonLinkUnderline.
     */
    val highlight by BRAND

    /**
     * userProgress, correctAnswer, sessionScore and success all use the JUNGLE_GREEN and
     * PEPPER_MINT pair.
     */
    val userProgress by m360Color(JUNGLE_GREEN, PEPPER_MINT)
    val userAnswer by m360Color(BLUE_SKY, GLOXYM)
    val correctAnswer by m360Color(JUNGLE_GREEN, PEPPER_MINT)
    val waitingAnswer by m360Color(SUPERNOVA, YELLOW_JACKET)
    val wrongAnswer by m360Color(TORCH_RED, CORAL)

    /**
     * These content-type colors are fixed across themes; classroom reuses FLAMINGO, which warning
     * also uses in light mode.
     */
    val course by m360Color(COURSE, COURSE)
    val program by m360Color(PROGRAM, PROGRAM)
    val path by m360Color(PATH, PATH)
    val pathBackground by m360Color(PATH_BACKGROUND, PATH_BACKGROUND)
    val classroom by m360Color(FLAMINGO, FLAMINGO)

    val sessionProgress by m360Color(PURPLE_HEART, QUEER_PURPLE)
    val sessionScore by m360Color(JUNGLE_GREEN, PEPPER_MINT)
    val tabBarUnselected by m360Color(STAR, STAR)
    /**
     * tabBarSelected and selected both resolve through the BRAND_ACTIVE delegate, so they always
     * match each other.
     */
    val tabBarSelected by BRAND_ACTIVE
    val selected by BRAND_ACTIVE
    val onSelected by m360Color(WHITE, WHITE)

    /**
     * Private, so this brand scale is reachable only inside the object. The scale runs from the
     * lightest 100 step (0xFFEDF2FC) to the darkest 800 step (0xFF071430).
     */
    private const val BRAND_100 = 0xFFEDF2FCL
    private const val BRAND_200 = 0xFFDAE4FAL
    private const val BRAND_300 = 0xFFA4BDF2L
    private const val BRAND_400 = 0xFF7FA2EDL
    private const val BRAND_500 = 0xFF0A47C2L
    private const val BRAND_600 = 0xFF153E94L
    private const val BRAND_700 = 0xFF09193DL
    private const val BRAND_800 = 0xFF071430L

    /**
     * Public raw colors in 0xAARRGGBB form. The top byte is alpha, so TRANSPARENT has alpha 0 and
     * WHITE has alpha 0xFF. As const vals they are inlined into every use, including the m360Color
     * calls above.
     */
    @Deprecated("Use M360Color instead of fixed color")
    const val TRANSPARENT = 0x00000000L
    /**
     * Written without the L suffix, so this constant is an Int rather than a Long like its
     * neighbours. Its alpha byte is zero.
     */
    @Deprecated("Use M360Color instead of fixed color")
    const val WHITE_0 = 0x00FFFFFF
    @Deprecated("Use M360Color instead of fixed color")
    const val WHITE = 0xFFFFFFFFL
    /**
     * The alpha 0xCC is 204 of 255, which is 80% opacity over white RGB.
     */
    @Deprecated("Use M360Color instead of fixed color")
    const val WHITE_80 = 0xCCFFFFFFL
    @Deprecated("Use M360Color instead of fixed color")
    const val WHITE_64 = 0xA3FFFFFFL
    /**
     * Holds the same value as WHITE, but as a separate constant, so changing one does not change
     * the other.
     */
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_0 = 0xFFFFFFFFL
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_50 = 0xFFF1F1F3L
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_100 = 0xFFE3E4E8L
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_200 = 0xFFC7C9D1L
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_300 = 0xFFABAEBAL
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_400 = 0xFF8F93A3L
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_500 = 0xFF5C6070L
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_600 = 0xFF454854L
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_700 = 0xFF2E3038L
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_800 = 0xFF18191DL
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_850 = 0xFF0B0C0EL
    /**
     * Opaque pure black, the dark end of the neutral scale. NEUTRAL_800 just above holds the same
     * value as NIGHT.
     */
    @Deprecated("Use M360Color instead of fixed color")
    const val NEUTRAL_900 = 0xFF000000L
    /**
     * Each hue scale runs from the lightest 100 step to the darkest 800 step. For example,
     * YELLOW_100 is 0xFFFFF2CC and YELLOW_800 is 0xFF332600.
     */
    @Deprecated("Use M360Color instead of fixed color")
    const val YELLOW_100 = 0xFFFFF2CCL
    @Deprecated("Use M360Color instead of fixed color")
    const val YELLOW_200 = 0xFFFFE599L
    @Deprecated("Use M360Color instead of fixed color")
    const val YELLOW_300 = 0xFFFFD866L
    @Deprecated("Use M360Color instead of fixed color")
    const val YELLOW_400 = 0xFFFFCB33L
    @Deprecated("Use M360Color instead of fixed color")
    const val YELLOW_500 = 0xFFCC9800L
    @Deprecated("Use M360Color instead of fixed color")
    const val YELLOW_600 = 0xFF997200L
    @Deprecated("Use M360Color instead of fixed color")
    const val YELLOW_700 = 0xFF664C00L
    @Deprecated("Use M360Color instead of fixed color")
    const val YELLOW_800 = 0xFF332600L
    @Deprecated("Use M360Color instead of fixed color")
    const val GREEN_100 = 0xFFD9F2E5L
    @Deprecated("Use M360Color instead of fixed color")
    const val GREEN_200 = 0xFFB3E5CCL
    @Deprecated("Use M360Color instead of fixed color")
    const val GREEN_300 = 0xFF8CD9B2L
    @Deprecated("Use M360Color instead of fixed color")
    const val GREEN_400 = 0xFF66CC99L
    @Deprecated("Use M360Color instead of fixed color")
    const val GREEN_500 = 0xFF339966L
    @Deprecated("Use M360Color instead of fixed color")
    const val GREEN_600 = 0xFF26734DL
    @Deprecated("Use M360Color instead of fixed color")
    const val GREEN_700 = 0xFF1A4D33L
    @Deprecated("Use M360Color instead of fixed color")
    const val GREEN_800 = 0xFF0D261AL
    @Deprecated("Use M360Color instead of fixed color")
    const val BIRD_CHILD = 0xFFFFF3CFL
    @Deprecated("Use M360Color instead of fixed color")
    const val JUNGLE_GREEN = 0xFF36B37EL
    @Deprecated("Use M360Color instead of fixed color")
    const val RED_100 = 0xFFFAD1D1L
    @Deprecated("Use M360Color instead of fixed color")
    const val RED_200 = 0xFFF5A3A3L
    @Deprecated("Use M360Color instead of fixed color")
    const val RED_300 = 0xFFF07575L
    @Deprecated("Use M360Color instead of fixed color")
    const val RED_400 = 0xFFEB4747L
    @Deprecated("Use M360Color instead of fixed color")
    const val RED_500 = 0xFFB81414L
    @Deprecated("Use M360Color instead of fixed color")
    const val RED_600 = 0xFF8A0F0FL
    @Deprecated("Use M360Color instead of fixed color")
    const val RED_700 = 0xFF5C0A0AL
    @Deprecated("Use M360Color instead of fixed color")
    const val RED_800 = 0xFF2E0505L
    @Deprecated("Use M360Color instead of fixed color")
    const val PEPPER_MINT = 0xFF5EC298L
    @Deprecated("Use M360Color instead of fixed color")
    const val LIGHT_RED = 0xFFFBD9D9L
    @Deprecated("Use M360Color instead of fixed color")
    const val GLOXYM = 0xFF96B6FAL
    @Deprecated("Use M360Color instead of fixed color")
    const val QUEER_PURPLE = 0xFFA574ECL
    @Deprecated("Use M360Color instead of fixed color")
    const val PURPLE_HEART = 0xFF8C52E0L
    @Deprecated("Use M360Color instead of fixed color")
    const val GALLERY = 0xFFF3F3F9L
    @Deprecated("Use M360Color instead of fixed color")
    const val PURPLE_100 = 0xFFE3D2F9L
    @Deprecated("Use M360Color instead of fixed color")
    const val PURPLE_200 = 0xFFC7A5F3L
    @Deprecated("Use M360Color instead of fixed color")
    const val PURPLE_300 = 0xFFAB78EDL
    @Deprecated("Use M360Color instead of fixed color")
    const val PURPLE_400 = 0xFF8F4CE6L
    @Deprecated("Use M360Color instead of fixed color")
    const val PURPLE_500 = 0xFF5B19B3L
    @Deprecated("Use M360Color instead of fixed color")
    const val PURPLE_600 = 0xFF451287L
    @Deprecated("Use M360Color instead of fixed color")
    const val PURPLE_700 = 0xFF2E0C5AL
    @Deprecated("Use M360Color instead of fixed color")
    const val PURPLE_800 = 0xFF17062DL
    /**
     * ALABASTER is the light value of backgroundApp and backgroundAlabaster and is used in both
     * themes by backgroundMediaGray.
     */
    @Deprecated("Use M360Color instead of fixed color")
    const val ALABASTER = 0xFFFAFAFDL
    @Deprecated("Use M360Color instead of fixed color")
    const val ALTO = 0xFFE6E9F0L
    @Deprecated("Use M360Color instead of fixed color")
    const val GREY_4 = 0xFF212226L
    @Deprecated("Use M360Color instead of fixed color")
    const val GREY_6 = 0xFF26272BL
    @Deprecated("Use M360Color instead of fixed color")
    const val GREY_8 = 0xFF2A2B2FL
    @Deprecated("Use M360Color instead of fixed color")
    const val GREY_12 = 0xFF343538L
    @Deprecated("Use M360Color instead of fixed color")
    const val GREY_16 = 0xFF3D3E41L
    @Deprecated("Use M360Color instead of fixed color")
    const val BRILLIANT_WHITE = 0xFFEEF3FEL
    /**
     * NIGHT has the same value as NEUTRAL_800 and BLACK_72. Each is its own constant, so edits
     * must be made to each one separately.
     */
    @Deprecated("Use M360Color instead of fixed color")
    const val NIGHT = 0xFF18191DL
    @Deprecated("Use M360Color instead of fixed color")
    const val STAR = 0xFF5F6577L
    @Deprecated("Use M360Color instead of fixed color")
    const val DOVE = 0xFF484D59L
    @Deprecated("Use M360Color instead of fixed color")
    const val SILVER = 0xFF82889AL
    @Deprecated("Use M360Color instead of fixed color")
    const val BAIRRO = 0xFFC0C4CCL
    @Deprecated("Use M360Color instead of fixed color")
    const val PLATINUM = 0xFFDEE0E5L
    @Deprecated("Use M360Color instead of fixed color")
    const val CLOUD_BURST = 0xFF393D47L
    @Deprecated("Use M360Color instead of fixed color")
    const val BLUE_STORM = 0xFF041947L
    @Deprecated("Use M360Color instead of fixed color")
    const val AMARANTH = 0xFFFB5FBBL
    @Deprecated("Use M360Color instead of fixed color")
    const val YELLOW_JACKET = 0xFFFFCD3DL
    @Deprecated("Use M360Color instead of fixed color")
    const val COURSE = 0xFF00A0FFL
    @Deprecated("Use M360Color instead of fixed color")
    const val PROGRAM = 0xFF194883L
    @Deprecated("Use M360Color instead of fixed color")
    const val WHITE_ICE = 0xFFD7F0E5L
    @Deprecated("Use M360Color instead of fixed color")
    const val PATH = 0xFF8E51E7L
    @Deprecated("Use M360Color instead of fixed color")
    const val PATH_BACKGROUND = 0xFFECE2FBL
    @Deprecated("Use M360Color instead of fixed color")
    const val BRIGHT_GRAY = 0xFF4C515FL
    @Deprecated("Use M360Color instead of fixed color")
    const val BLUE_SKY = 0xFF2567F4L
    @Deprecated("Use M360Color instead of fixed color")
    const val SEA_GREEN = 0xFF267D58L
    /**
     * Opaque (alpha 0xFF) and identical in value to NIGHT.
     */
    @Deprecated("Use M360Color instead of fixed color")
    const val BLACK_72 = 0xFF18191DL
    @Deprecated("Use M360Color instead of fixed color")
    const val APRICOT_ORANGE = 0xFFCD6F40L
    @Deprecated("Use M360Color instead of fixed color")
    const val TROPICAL_TRAIL = 0xFF86D1B2L
    @Deprecated("Use M360Color instead of fixed color")
    const val SUPERNOVA = 0xFFFFC10DL
    @Deprecated("Use M360Color instead of fixed color")
    const val LAVANDER_LIGHT = 0xFFE8DCFAL
    @Deprecated("Use M360Color instead of fixed color")
    const val FIRE_ENGINE_RED = 0xFFBD1414L
    /**
     * Light value of the error-related pairs; CORAL supplies their dark value.
     */
    @Deprecated("Use M360Color instead of fixed color")
    const val TORCH_RED = 0xFFEB4040L
    @Deprecated("Use M360Color instead of fixed color")
    const val FRESH_CANTALOUPE = 0xFFFF9D65L
    /**
     * FLAMINGO is the light value of warning and the fixed color of classroom.
     */
    @Deprecated("Use M360Color instead of fixed color")
    const val FLAMINGO = 0xFFFF853EL
    @Deprecated("Use M360Color instead of fixed color")
    const val LIGHT_PEACH = 0xFFFFE7D8L
    @Deprecated("Use M360Color instead of fixed color")
    const val TENNE = 0xFFCF4600L
    @Deprecated("Use M360Color instead of fixed color")
    const val CORAL = 0xFFEF6666L
    @Deprecated("Use M360Color instead of fixed color")
    const val CARIBBEAN_GREEN = 0xFF00C4A7L
    @Deprecated("Use M360Color instead of fixed color")
    const val COOL_GRAY = 0xFF7B8296L
}
