/*
 * Holds the shared helpers. Two loaders read a bundled CSV asset whole and split it into lines,
 * typed getters and setters work over one private SharedPreferences file named "quran_widget", and
 * a table holds surah names. Every setting is stored as a string, and each getter reads the empty
 * default as "never saved" and returns its own fallback. The widget and the dialog read the verse
 * index and the language from here on every event, so these values are the state they share.
 */
package sgs.quran.holy;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;

public class General {
	/**
	 * Returns one element per line of persianquran.csv, or null if opening or reading the asset
	 * throws; callers index the result directly.
	 */
	public String[] OpenDB(Context _context){
		String[] localDB=null;
		try {
			InputStream stream=_context.getAssets().open("persianquran.csv");
			// The buffer is sized from available() and filled by a single read() call, and the
			// bytes are decoded with the platform default charset.
			int size = stream.available();
			byte[] buffer = new byte[size];
			stream.read(buffer);
			stream.close();
			String str = new String(buffer);
			localDB=str.split("\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return localDB;
	}
	
	public String[] OpenDBArabic(Context _context){
		String[] localDB=null;
		try {
			// The simple-script setting chooses between arabicquran.csv and arabicquran_2.csv, so
			// the rows come from whichever file is selected.
			InputStream stream=(GetIsSimpleArabic(_context))?_context.getAssets().open("arabicquran.csv"):_context.getAssets().open("arabicquran_2.csv");
			int size = stream.available();
			byte[] buffer = new byte[size];
			stream.read(buffer);
			stream.close();
			String str = new String(buffer);
			localDB=str.split("\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return localDB;
	}
	
	public static void SaveFontSize(Context context,int fontSize){
		SaveSetting(context,"size", String.valueOf(fontSize));
	}
	
	public static int GetFontSize(Context context){
		String fontSize=GetSetting(context,"size");
		// An unsaved size falls back to 19, and a stored value that is not an integer makes
		// valueOf throw NumberFormatException.
		if (fontSize.equals("")){
			return 19;
		}
		else{
			return Integer.valueOf(fontSize);
		}
	}
	
	public static void SaveCurrentAyehIndex(Context context,int ayehIndex){
		SaveSetting(context,"index", String.valueOf(ayehIndex));
	}
	
	public static int GetCurrentAyehIndex(Context context){
		String ayehIndex=GetSetting(context,"index");
		if (ayehIndex.equals("")){
			// Defaults to 1, not 0, which matches the widget: it never steps below index 1.
			return 1;
		}
		else{
			return Integer.valueOf(ayehIndex);
		}
	}
	
	public static void SaveIsSimpleArabic(Context context,boolean IsSimpleArabic){
		SaveSetting(context,"IsSimpleArabic", String.valueOf(IsSimpleArabic));
	}
	
	public static boolean GetIsSimpleArabic(Context context){
		String IsSimpleArabic=GetSetting(context,"IsSimpleArabic");
		if (IsSimpleArabic.equals("")){
			// Defaults to true when unsaved; Boolean.valueOf reads any stored text other than
			// "true" (in any case) as false.
			return true;
		}
		else{
			return Boolean.valueOf(IsSimpleArabic);
		}
	}
	
	public static void SaveCurrentLangIsArabic(Context context,boolean CurrentLangIsArabic){
		SaveSetting(context,"CurrentLangIsArabic", String.valueOf(CurrentLangIsArabic));
	}
	
	public static boolean GetCurrentLangIsArabic(Context context){
		String CurrentLangIsArabic=GetSetting(context,"CurrentLangIsArabic");
		if (CurrentLangIsArabic.equals("")){
			// When nothing is saved, Arabic is the starting language.
			return true;
		}
		else{
			return Boolean.valueOf(CurrentLangIsArabic);
		}
	}
	
	public static String GetSetting(Context context,String key) {
		SharedPreferences settings = context.getSharedPreferences("quran_widget", Context.MODE_PRIVATE);
		return settings.getString(key, "");
	}
	
	public static void SaveSetting(Context context,String key,String value){
		SharedPreferences setting = context.getSharedPreferences("quran_widget", Context.MODE_PRIVATE);
		  SharedPreferences.Editor editor = setting.edit();
		editor.putString(key, value);
		// commit() writes synchronously, so a value saved here is visible to the next GetSetting
		// call, even from another component.
		editor.commit();
	}
	
	/**
	 * Index 0 is empty so that a surah number taken from column 1 of a row indexes its name
	 * directly; for example, 2 gives the second name listed.
	 */
	public static String[] SuresList={		
		"",
		"الحمد"
		,"البقرة"
		,"آل عمران"
		,"النساء"
		,"المائدة"
		,"الأنعام"
		,"الأعراف"
		,"الأنفال"
		,"التوبة"
		,"يونس"
		,"هود"
		,"يوسف"
		,"الرعد"
		,"إبراهيم"
		,"الحجر"
		,"النحل"
		,"الإسراء"
		,"الكهف"
		,"مريم"
		,"طه"
		,"الأنبياء"
		,"الحج"
		,"المؤمنون"
		,"النور"
		,"الفرقان"
		,"الشعراء"
		,"النمل"
		,"القصص"
		,"العنكبوت"
		,"الروم"
		,"لقمان"
		,"السجدة"
		,"الأحزاب"
		,"سبأ"
		,"فاطر"
		,"يس"
		,"الصافات"
		,"ص"
		,"الزمر"
		,"غافر"
		,"فصلت"
		,"الشورى"
		,"الزخرف"
		,"الدخان"
		,"الجاثية"
		,"الأحقاف"
		,"محمد"
		,"الفتح"
		,"الحجرات"
		,"ق"
		,"الذاريات"
		,"الطور"
		,"النجم"
		,"القمر"
		,"الرحمن"
		,"الواقعة"
		,"الحديد"
		,"المجادلة"
		,"الحشر"
		,"الممتحنة"
		,"الصف"
		,"الجمعة"
		,"المنافقون"
		,"التغبن"
		,"الطلاق"
		,"التحريم"
		,"الملك"
		,"القلم"
		,"الحاقة"
		,"المعارج"
		,"نوح"
		,"الجن"
		,"المزمل"
		,"المدثر"
		,"القيامة"
		,"الإنسان"
		,"المرسلات"
		,"النبأ"
		,"النازعات"
		,"عبس"
		,"التكوير"
		,"الإنفطار"
		,"المطففين"
		,"الانشقاق"
		,"البروج"
		,"الطارق"
		,"الأعلى"
		,"الغاشية"
		,"الفجر"
		,"البلد"
		,"الشمس"
		,"الليل"
		,"الضحى"
		,"الانشراح"
		,"التين"
		,"العلق"
		,"القدر"
		,"البينة"
		,"الزلزال"
		,"العاديات"
		,"القارعة"
		,"التكاثر"
		,"العصر"
		,"الهمزة"
		,"الفيل"
		,"قريش"
		,"الماعون"
		,"الكوثر"
		,"الكافرون"
		,"النصر"
		,"لهب"
		,"الإخلاص"
		,"الفلق"
		,"الناس"
	};
}
