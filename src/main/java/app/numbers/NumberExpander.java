/*
 * Turns one shorthand condition key and a price into a set of number strings and stores each as a
 * row of com_data, recording any key it cannot expand. ParseTask splits the user's input and calls
 * expand once per condition, and ResultDialogTask later shows whatever has collected in output.
 * Every stored number comes through insertEntry, which tags the row with startTime and an isCopied
 * of 0. startTime and progress are not set by the constructor, so the caller must assign them
 * before parsing and before the result dialog runs. splitParts is the shared helper that ParseTask
 * uses to cut tokens into condition and price.
 */
package app.numbers;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks.ActionCallback;

import util.DigitMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 축약어를 번호 목록으로 확장해 데이터베이스에 삽입
 */
public final class NumberExpander
{
    /**
     * Not set by the constructor. It must be assigned before a ResultDialogTask runs, since that
     * task calls onComplete() on it.
     */
    public ActionCallback progress;
    /**
     * Created once in the constructor; insertEntry asks it for a writable database on every
     * insert.
     */
    public final DatabaseHelper dbHelper;
    /**
     * Grows across every expand call as "key value,\n" and is never cleared in this class, so
     * reusing one instance for a second parse keeps the earlier entries.
     */
    public final StringBuilder output;     // 결과 다이얼로그에 출력 될 문자열
    /**
     * Used to build dbHelper and, in ResultDialogTask, to build the result dialog.
     */
    public Context context;
    /**
     * Left at the long default of 0 unless the caller assigns it before expand runs.
     */
    public long startTime;                 // 삽입 시 time 컬럼에 기록될 값
    /**
     * 조건에 해당하는 번호들을 가격과 함께 삽입, 형식이 맞지 않으면 output 에 추가
     */
    public final void expand(String key, String value)
    {
        // Single-letter keys match a case exactly and expand to fixed sets; any other key reaches
        // default, which chooses a rule by the key's length.
        switch(key)
        {
            // The leading "" forces string concatenation, so each i gives a double such as "00" or
            // "77" rather than the sum i + i.
            case "a":
            {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < 10; i++)
                    list.add("" + i + i);
                for (String i : list)
                    insertEntry(i, value);
                return;
            }
            // Even tens digit with even units digit gives 25 numbers; for example i = 0 adds 02,
            // 04, 06, 08, 00.
            case "c":
            {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < 10; i++)
                {
                    if (i % 2 == 0)
                    {
                        list.add(i + "2");
                        list.add(i + "4");
                        list.add(i + "6");
                        list.add(i + "8");
                        list.add(i + "0");
                    }
                }

                for (String i : list)
                    insertEntry(i, value);
                return;
            }
            // Odd tens digit with odd units digit gives 25 numbers, such as 11, 13, 15, 17, 19 for
            // i = 1.
            case "v":
            {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < 10; i++)
                {
                    if (!(i % 2 == 0))
                    {
                        list.add(i + "1");
                        list.add(i + "3");
                        list.add(i + "5");
                        list.add(i + "7");
                        list.add(i + "9");
                    }
                }

                for (String i : list)
                    insertEntry(i, value);
                return;
            }
            // Odd tens digit with even units digit gives 25 numbers; for example i = 3 adds 32,
            // 34, 36, 38, 30.
            case "u":
            {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < 10; i++)
                {
                    if (!(i % 2 == 0))
                    {
                        list.add(i + "2");
                        list.add(i + "4");
                        list.add(i + "6");
                        list.add(i + "8");
                        list.add(i + "0");
                    }
                }

                for (String i : list)
                    insertEntry(i, value);
                return;
            }
            // Even tens digit with odd units digit gives 25 numbers; for example i = 2 adds 21,
            // 23, 25, 27, 29.
            case "y":
            {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < 10; i++)
                {
                    if (i % 2 == 0)
                    {
                        list.add(i + "1");
                        list.add(i + "3");
                        list.add(i + "5");
                        list.add(i + "7");
                        list.add(i + "9");
                    }
                }

                for (String i : list)
                    insertEntry(i, value);
                return;
            }
            // Ten fixed numbers in which each tens digit 0 to 9 appears once and each units digit
            // appears once.
            case "n":
            {
                ArrayList<String> list = new ArrayList<>();
                list.add("18");
                list.add("24");
                list.add("35");
                list.add("42");
                list.add("53");
                list.add("69");
                list.add("70");
                list.add("81");
                list.add("96");
                list.add("07");

                for (String i : list)
                    insertEntry(i, value);
                return;
            }
            // Each units digit is the tens digit plus 5, mod 10: 1 gives 16 and 5 gives 50.
            case "p":
            {
                ArrayList<String> list = new ArrayList<>();
                list.add("16");
                list.add("27");
                list.add("38");
                list.add("49");
                list.add("50");
                list.add("61");
                list.add("72");
                list.add("83");
                list.add("94");
                list.add("05");

                for (String i : list)
                    insertEntry(i, value);
                return;
            }
            // Each units digit is the tens digit minus 1, mod 10: 1 gives 10 and 0 gives 09.
            case "x":
            {
                ArrayList<String> list = new ArrayList<>();
                list.add("10");
                list.add("21");
                list.add("32");
                list.add("43");
                list.add("54");
                list.add("65");
                list.add("76");
                list.add("87");
                list.add("98");
                list.add("09");

                for (String i : list)
                    insertEntry(i, value);
                return;
            }
            // Each units digit is the tens digit plus 1, mod 10: 0 gives 01 and 9 gives 90.
            case "z":
            {
                ArrayList<String> list = new ArrayList<>();
                list.add("01");
                list.add("12");
                list.add("23");
                list.add("34");
                list.add("45");
                list.add("56");
                list.add("67");
                list.add("78");
                list.add("89");
                list.add("90");

                for (String i : list)
                    insertEntry(i, value);
                return;
            }
            default:
            {
                // Letters are tested in the order f, g, s, m, b, t, so the first one present
                // decides the rule; because replace drops the letter wherever it sits, "3f" and
                // "f3" mean the same thing.
                if (key.length() == 2)
                {
                    if (key.contains("f"))         // f 형식
                    {
                        String f_str = key.replace("f", "");
                        // A key such as "ff" leaves an empty digit part, so control falls out of
                        // the switch to the output append at the end.
                        if (f_str.length() != 0)
                        {

                            ArrayList<String> fList = new ArrayList<>();
                            for (int i = 0; i < 10; i++)
                                fList.add(f_str + i);
                            for (String i : fList)
                                insertEntry(i, value);
                            return;
                        }
                    }
                    else if (key.contains("g"))    // g 형식
                    {
                        String g_str = key.replace("g", "");
                        if (g_str.length() != 0)
                        {
                            // The digit becomes the units place: "3g" gives 03, 13, and so on up
                            // to 93.
                            ArrayList<String> gList = new ArrayList<>();
                            for (int i = 0; i < 10; i++)
                                gList.add(i + g_str);
                            for (String i : gList)
                                insertEntry(i, value);
                            return;
                        }
                    }
                    else if (key.contains("s"))    // s 형식
                    {
                        String s_str = key.replace("s", "");
                        if (s_str.length() != 0)
                        {
                            // The digit is paired with each even digit in both orders: "3s" gives
                            // 30, 03, 32, 23, 34, 43, 36, 63, 38, 83; nothing removes repeats
                            // here, so "0s" inserts "00" twice.
                            ArrayList<String> sList = new ArrayList<>();
                            sList.add(s_str + "0");
                            sList.add("0" + s_str);
                            sList.add(s_str + "2");
                            sList.add("2" + s_str);
                            sList.add(s_str + "4");
                            sList.add("4" + s_str);
                            sList.add(s_str + "6");
                            sList.add("6" + s_str);
                            sList.add(s_str + "8");
                            sList.add("8" + s_str);
                            for (String i : sList)
                                insertEntry(i, value);
                            return;
                        }
                    }
                    else if (key.contains("m"))    // m 형식
                    {
                        String m_str = key.replace("m", "");
                        if (m_str.length() != 0)
                        {
                            // Same as s but with odd partner digits: "4m" gives 41, 14, 43, 34,
                            // and so on through 49 and 94.
                            ArrayList<String> mList = new ArrayList<>();
                            mList.add(m_str + "1");
                            mList.add("1" + m_str);
                            mList.add(m_str + "3");
                            mList.add("3" + m_str);
                            mList.add(m_str + "5");
                            mList.add("5" + m_str);
                            mList.add(m_str + "7");
                            mList.add("7" + m_str);
                            mList.add(m_str + "9");
                            mList.add("9" + m_str);
                            for (String i : mList)
                                insertEntry(i, value);
                            return;
                        }
                    }
                    else if (key.contains("b"))    // b 형식
                    {
                        String b_str = key.replace("b", "");
                        // break leaves the switch, so "bb" and a non-digit such as ".b" are
                        // reported below like any other unmatched key.
                        if (b_str.length() == 0 || !Character.isDigit(b_str.charAt(0)))
                            break;
                        ArrayList<String> bList = new ArrayList<>();
                        // b_str is a single digit here because the key has length 2.
                        int number = Integer.parseInt(b_str);       //변환
                        for (int i = 0; i < 10; i++)
                        {
                            for (int j = 0; j < 10; j++)
                            {
                                // A pair qualifies when its digit sum equals the number, or when a
                                // two-digit sum ends in it: "5b" takes 05, 14, 23 (sum 5) and 69,
                                // 78 (sum 15), each in both orders.
                                int sum = i + j;
                                String sumStr = String.valueOf(sum);
                                if (sum == number)
                                {
                                    bList.add("" + i + j);
                                    bList.add("" + j + i);
                                }
                                // A sumStr of length 2 means a sum of 10 to 18, and charAt(1) is
                                // its units digit, so "0b" also picks up 19, 28, 37, 46, 55.
                                if (sumStr.length() == 2 && Integer.parseInt(String.valueOf(sumStr.charAt(1))) == number)
                                {
                                    bList.add("" + i + j);
                                    bList.add("" + j + i);
                                }
                            }
                        }
                        // The loops reach each pair as both (i, j) and (j, i) and add both orders
                        // each time, so the set collapses the copies; the insert order then
                        // follows HashSet iteration, not the loops.
                        HashSet<String> unique = new HashSet<>(bList);
                        bList.clear();
                        bList.addAll(unique);

                        for (String i : bList)
                            insertEntry(i, value);
                        return;
                    }
                    else if (key.contains("t"))    // t 형식
                    {
                        String t_str = key.replace("t", "");
                        if (t_str.length() != 0 && Character.isDigit(t_str.charAt(0)))
                        {
                            ArrayList<String> tList = new ArrayList<>();
                            // "3t" adds 30 through 39 and 03 through 93; 33 is produced twice, so
                            // after the set removes the repeat, 19 numbers remain.
                            int number = Integer.parseInt(t_str);       //변환
                            for (int i = 0; i < 10; i++)
                            {
                                tList.add("" + number + i);
                                tList.add("" + i + number);
                            }

                            // 중복 제거
                            HashSet<String> unique = new HashSet<>(tList);
                            tList.clear();
                            tList.addAll(unique);

                            // 중복 제거된 값을 데이터베이스에 삽입
                            for (String i : tList)
                                insertEntry(i, value);
                            return;
                        }
                    }
                    else
                    {
                        try
                        {
                            // Serves only as a numeric check; Integer.parseInt also accepts a
                            // sign, so "-5" passes and is inserted as is, while a failure drops
                            // through to the output append.
                            Integer.parseInt(key);      // 숫자인 경우만 삽입
                            insertEntry(key, value);
                            return;
                        }
                        catch(Exception ignored){}
                    }
                }
                else if (key.length() == 3)
                {
                    // Three-character keys come from ParseTask joining a two-digit condition to r,
                    // p or n; r is checked first, and a key with none of the three is reported.
                    if(key.contains("r"))
                    {
                        // 'r' 조건 처리
                        String r_str = key.replace("r", "");
                        // "12r" stores both 12 and 21; the set that follows keeps "33r" to a
                        // single row.
                        String r_reversed = String.valueOf(new StringBuilder(r_str).reverse());

                        ArrayList<String> rList = new ArrayList<>();
                        rList.add(r_str);
                        rList.add(r_reversed);

                        // 중복 제거
                        HashSet<String> unique = new HashSet<>(rList);
                        rList.clear();
                        rList.addAll(unique);
                        // 중복 제거된 값을 데이터베이스에 삽입
                        for (String i : rList)
                        {
                            insertEntry(i, value);
                        }
                        return;
                    }
                    if (key.contains("p"))         // p 형식
                    {
                        // Each of the two digits is mapped on its own, and the two results are
                        // joined and inserted as one entry.
                        String p_str = key.replace("p", "");
                        char firstDigit = p_str.charAt(0);
                        char secondDigit = p_str.charAt(1);
                        String p_conv = DigitMapper.mapForP(String.valueOf(firstDigit)) + DigitMapper.mapForP(String.valueOf(secondDigit));
                        insertEntry(p_conv, value);
                        return;
                    }
                    else if (key.contains("n"))    // n 형식
                    {
                        String p_str = key.replace("n", "");
                        char firstDigit = p_str.charAt(0);
                        char secondDigit = p_str.charAt(1);
                        String p_conv = DigitMapper.mapForN(String.valueOf(firstDigit)) + DigitMapper.mapForN(String.valueOf(secondDigit));
                        insertEntry(p_conv, value);
                        return;
                    }
                }
                else
                {
                    // Reached for keys of length 1 or 4 and more; k and e need more than two
                    // digits left once the letter is removed.
                    if (key.contains("k"))
                    {
                        String k_str = key.replace("k", "");
                        if (k_str.length() > 2)
                        {
                            ArrayList<String> k_list = DigitMapper.pairCombinations(k_str);
                            for (String i : k_list)
                                insertEntry(i, value);
                        }
                        // Returns even when too few digits remain, so a short k key is neither
                        // inserted nor reported in output.
                        return;
                    }
                    if (key.contains("e"))   // 더블 번호 포함 조건
                    {
                        String e_str = key.replace("e", "");
                        if (e_str.length() > 2)
                        {
                            // Adds the double of each digit to the combinations: "123e" adds 11,
                            // 22, 33, and the set removes any that were already present.
                            ArrayList<String> e_list = DigitMapper.pairCombinations(e_str);
                            for (char c : e_str.toCharArray())
                                e_list.add("" + c + c);
                            HashSet<String> unique = new HashSet<>(e_list);
                            e_list.clear();
                            e_list.addAll(unique);
                            for (String i : e_list)
                                insertEntry(i, value);
                        }
                        return;
                    }
                }
            }
        }
        // Reached after the b break and by every branch that matched no rule; for example "ff"
        // with price "500" appends "ff 500,\n".
        output.append(key).append(" ").append(value).append(",\n");
    }
    /**
     * Opens and closes the database for each row, so a single b or t key costs up to 19 open and
     * close cycles; the row id that insert returns is discarded.
     */
    public final void insertEntry(String number, String price)
    {
        //쓰기/읽기 가능한 DB를 연다.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValue = new ContentValues();
        contentValue.put("number",number);
        contentValue.put("price",price);
        // Each new row starts with isCopied at 0, and price is stored as the raw string that was
        // parsed.
        contentValue.put("isCopied",0);
        contentValue.put("time", startTime);
        db.insert("com_data",null,contentValue);
        db.close();
    }
    /**
     * delimiter 기준으로 문자열 분리해주는 함수, 빈 부분은 제거
     * @param str 파싱할 문자열
     * @param delimiter 파싱 기준
     * @return String[]
     */
    public static String[] splitParts(String str, String delimiter)
    {
        // The delimiter is a regular expression passed to String.split, which already drops
        // trailing empty parts; the copy into an ArrayList is needed because the fixed-size list
        // from Arrays.asList cannot have elements removed.
        final List<String> split = new ArrayList<>(Arrays.asList(str.split(delimiter)));
        // Removes leading and repeated-delimiter gaps: "12dd500" split on "d" gives 12 and 500,
        // and "d500" gives just 500.
        split.removeAll(Arrays.asList("", null));
        return split.toArray(new String[]{});
    }
    /**
     * Leaves progress unset and startTime at 0; the caller assigns both.
     */
    public NumberExpander(Context context)
    {
        this.context = context;
        dbHelper = new DatabaseHelper(context);
        output = new StringBuilder();
    }
}
