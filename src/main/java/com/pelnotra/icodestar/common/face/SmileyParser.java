/*
 * Replaces face names in text with inline images. init stores one shared instance, built from a
 * map of face name to asset path such as loadFaceMap returns, and getInstance returns null until
 * init has run. The constructor copies the map's keys and compiles them into a single alternation
 * pattern. replaceSmileys finds each match, loads its bitmap through FaceLoader and covers the
 * matched characters with an ImageSpan.
 */
package com.pelnotra.icodestar.common.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.pelnotra.icodestar.qiuyou.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyParser {
	/**
	 * Replaced on every init call.
	 */
	private static SmileyParser instance;

	private final Context context;

	private final Pattern pattern;

	private final Map smileyMap;

	/**
	 * Kept in the map's iteration order, which sets which alternative the regex tries first; with
	 * keys "ab" and "abc", either one may match in "abc".
	 */
	private final List keys;

	private SmileyParser(Context context, Map smileyMap) {
		this.context = context;
		this.smileyMap = smileyMap;

		Iterator iterator = smileyMap.keySet().iterator();
		keys = new ArrayList();
		if (keys != null) {
			keys.clear();
		}
		while (iterator.hasNext()) {
			keys.add((String) iterator.next());
		}

		this.pattern = buildPattern();

	}

	public static SmileyParser getInstance() {
		return instance;
	}

	public static void init(Context context, Map smileyMap) {
		instance = new SmileyParser(context, smileyMap);
	}

	// builds "(key1|key2|...)" from the quoted face names
	private Pattern buildPattern() {
		StringBuilder patternString = new StringBuilder(keys.size() * 3);
		patternString.append('(');
		for (String s : (List<String>) keys) {
			patternString.append(Pattern.quote(s));
			patternString.append('|');
		}
		// Turns the trailing '|' into ')', so keys x and y give "(\Qx\E|\Qy\E)". With an empty map
		// the lone '(' would be replaced and compiling ")" throws, so the map needs at least one
		// key.
		patternString.replace(patternString.length() - 1, patternString
			.length(), ")");
		return Pattern.compile(patternString.toString());
	}

	public CharSequence replaceSmileys(CharSequence text) {
		// Null is treated as empty text, which yields an empty builder.
		if (text == null) {
			text = "";
		}

		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			Logger.logInfo("matcher.group() : " + matcher.group());
			Logger.logInfo("mContext : " + context);
			Logger.logInfo("mSmileyToRes : " + smileyMap);
			Logger.logInfo("face path : " + ((String) smileyMap.get(matcher
				.group().trim())));
			Bitmap bitmap = FaceLoader.loadFaceBitmap(context, (String) smileyMap.get(matcher.group().trim()));
			// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the image span.
			builder.setSpan(new ImageSpan(context, bitmap), matcher.start(),
				matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}
}
