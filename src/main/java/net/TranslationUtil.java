/*
 * Static facade over two translators, both set once in the static initializer. The shared instance
 * from Translator.getInstance serves translation, formatting, key checks and the last-load time. A
 * separately constructed Translator serves translateUnlocalized only.
 */
package net;

public class TranslationUtil
{
    private static Translator translator;
    private static Translator fallbackTranslator;
    
    static
    {
        TranslationUtil.translator = Translator.getInstance();
        TranslationUtil.fallbackTranslator = new Translator();
    }
    
    public static String translate(final String s)
    {
        return TranslationUtil.translator.translate(s);
    }
    
    public static String format(final String s, final Object[] array)
    {
        return TranslationUtil.translator.format(s, array);
    }
    
    public static String translateUnlocalized(final String s)
    {
        return TranslationUtil.fallbackTranslator.translate(s);
    }
    
    public static boolean hasTranslation(final String s)
    {
        return TranslationUtil.translator.hasKey(s);
    }
    
    public static long getLastUpdate()
    {
        return TranslationUtil.translator.getLastLoaded();
    }
}
