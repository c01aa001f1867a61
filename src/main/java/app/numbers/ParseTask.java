package app.numbers;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 파서 클래스
public final class ParseTask implements Runnable
{
    /**
     * ResultDialogTask is posted to this handler, so the dialog and the progress callback run on
     * the handler's Looper thread, whichever thread executes run().
     */
    public final Handler handler;
    public final String input;              // 입력받을 문자열 변수
    public final NumberExpander owner;
    /**
     * 입력받은 문자열을 파싱 후 관련된 데이터를 데이터베이스에 삽입<br>
     * 입력받은 문자열에 맞도록 파싱에 필요한 입력형식에 맞지 않을 시 결과창 호출
     */
    @Override
    public final void run()
    {
        NumberExpander owner_1 = owner;
        // Tokens are split on commas only and spaces are not trimmed. " a50" splits into " " and
        // "50" and is reported. An empty token, as in "12d100,,a50", reaches the final else and is
        // reported as a bare ",".
        String[] tokens = input.split(",");
        // delimiter , 기준으로 문자열 분할
        List<String> list = new ArrayList<>(Arrays.asList(tokens));
        // Arrays -> List
        for (String i : list)
            // 분할된 문자열 개수만큼 반복
        {
            // Letters match in either case, but the reported text is the lowercased token, not
            // what was typed.
            String lower_str = i.toLowerCase();
            // Branch order sets the precedence between letters. A token goes to the first of d, a,
            // c, v, u, y, r, f, g, s, m, w, l, p, n, b, t, k, e, z, x that it contains, and any
            // other letter stays inside a part. So "12d100r200" is a d token, never an r token.
            if(lower_str.contains("d"))
                // d 형식 문자열 파싱
            {
                // The shape is condition d price. Empty parts are dropped, so "d100" gives one
                // part and is reported, while "12dd100" still yields "12" and "100".
                String[] str = NumberExpander.splitParts(lower_str, "d");
                // d 형식 파트 분할
                if (str.length == 2)
                {
                    // Without r, the whole right-hand part is the price for every condition.
                    // "12.34d100" expands "12" and "34", each at 100.
                    if (!str[1].contains("r"))
                    // 가격이 1개, 조건이 1개(d 만 있는 경우) 파싱
                    {
                        if(str[0].contains("."))
                        // 조건이 여러개인 경우
                        {
                            // split("\\.") keeps empty pieces between dots. "12..34d100" passes an
                            // empty key to expand, which reports it in its own "key value" form.
                            String[] condition = str[0].split("\\.");
                            for(String condition_i : condition)
                            {
                                owner_1.expand(condition_i, str[1]);
                                // 확장자 호출
                            }
                        }
                        else
                            // 조건이 1개인 경우
                        {
                            owner_1.expand(str[0], str[1]);
                            // 확장자 호출
                        }
                    }
                    else
                    // 가격이 2개, 조건이 1개(d 와 r 이 같이 있는 경우) 파싱
                    {
                        // With r, the right part carries two prices. The first applies to the
                        // condition as written and the second to its reverse, so "12d100r200"
                        // expands "12" at 100 and "21" at 200.
                        String[] r_str = NumberExpander.splitParts(str[1], "r");
                        // r 형식 파트 분할
                        if (r_str.length == 2)
                        // 가격이 2개, 조건이 1개인 경우
                        {
                            if(str[0].contains("."))
                            // 조건이 여러개인 경우
                            {
                                // Each dotted condition gets both prices. "12.34d1r2" makes four
                                // calls: 12 at 1, 21 at 2, 34 at 1, 43 at 2.
                                for(String i_1 : str[0].split("\\."))
                                {
                                    owner_1.expand(i_1, r_str[0]);
                                    // r 조건 확장자 호출
                                    owner_1.expand(String.valueOf(new StringBuilder(i_1).reverse()), r_str[1]);
                                    // r 조건이 뒤집어진 확장자 호출
                                }
                            }
                            else
                            // 조건이 1개인 경우
                            {
                                // For a palindrome such as "11d1r2", both calls use key "11", so
                                // 11 is inserted once at each price.
                                owner_1.expand(str[0], r_str[0]);
                                // r 조건 확장자 호출
                                owner_1.expand(String.valueOf(new StringBuilder(str[0]).reverse()), r_str[1]);
                                // r 조건이 뒤집어진 확장자 호출
                            }
                        }
                        else
                        {
                            // Reached when the right part does not split into exactly two prices,
                            // e.g. "12d100r" or "12dr200".
                            owner_1.output.append(lower_str).append(",\n");
                            // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                        }
                    }
                }
                else
                {
                    // Reached when d does not separate exactly one condition from one price, e.g.
                    // "d100", "12d" or "1d2d3".
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("a"))
            // a 형식 문자열 파싱
            {
                // a, c, v, u, y, z and x take no condition. The letter may sit on either side of
                // the price: "a500" and "500a" both expand "a" with 500. Digits on both sides, as
                // in "1a500", give two parts and are reported.
                String[] str = NumberExpander.splitParts(lower_str, "a");
                // a 형식 파트 분할
                if (str.length == 1)
                // 가격이 1개, 조건이 1개인 경우
                    owner_1.expand("a", str[0]);
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("c"))
            // c 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "c");
                // c 형식 파트 분할
                if (str.length == 1)
                // 가격이 1개, 조건이 1개인 경우
                    owner_1.expand("c", str[0]);
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("v"))
            // v 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "v");
                // v 형식 파트 분할
                if (str.length == 1)
                // 가격이 1개, 조건이 1개인 경우
                    owner_1.expand("v", str[0]);
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("u"))
            // u 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "u");
                // u 형식 파트 분할
                if (str.length == 1)
                // 가격이 1개, 조건이 1개인 경우
                    owner_1.expand("u", str[0]);
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("y"))
            // y 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "y");
                // y 형식 파트 분할
                if (str.length == 1)
                // 가격이 1개, 조건이 1개인 경우
                    owner_1.expand("y", str[0]);
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("r"))
            // r 형식 문자열 파싱
            {
                // The shape is condition r price. The r is appended back, so expand sees a
                // three-character key such as "12r" and inserts the number and its reverse.
                String[] str = NumberExpander.splitParts(lower_str, "r");
                // r 형식 파트 분할
                if (str.length == 2)
                // 조건과 가격으로 나뉜 경우
                {
                    // Dots list several conditions that share one price: "12.34r100" expands "12r"
                    // and "34r".
                    if(str[0].contains("."))
                        // 조건이 여러개인 경우
                    {
                        for(String i_1 : str[0].split("\\."))
                        {
                            owner_1.expand(i_1 + "r", str[1]);
                            // 조건 r 잇기 후 확장자 호출
                        }
                    }
                    else
                        // 조건이 1개인 경우
                        owner_1.expand(str[0] + "r", str[1]);
                        // 조건 r 잇기 후 확장자 호출
                }
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("f"))
            // f 형식 문자열 파싱
            {
                // f, g, s, m, w, l, b, t, k and e keep the condition and re-append the letter, so
                // "3f100" becomes expand("3f", "100"). expand picks its rules by key length. A
                // condition of the wrong length is therefore reported there in "key value" form
                // rather than here.
                String[] str = NumberExpander.splitParts(lower_str, "f");
                // f 형식 파트 분할
                if (str.length == 2)
                    // 조건과 가격으로 나뉜 경우
                    owner_1.expand(str[0] + "f", str[1]);
                    // 조건 f 잇기 후 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("g"))
            // g 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "g");
                // g 형식 파트 분할
                if (str.length == 2)
                    // 조건과 가격으로 나뉜 경우
                    owner_1.expand(str[0] + "g", str[1]);
                    // 조건 g 잇기 후 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("s"))
            // s 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "s");
                // s 형식 파트 분할
                if (str.length == 2)
                    // 조건과 가격으로 나뉜 경우
                    owner_1.expand(str[0] + "s", str[1]);
                    // 조건 s 잇기 후 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("m"))
            // m 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "m");
                // m 형식 파트 분할
                if (str.length == 2)
                    // 조건과 가격으로 나뉜 경우
                    owner_1.expand(str[0] + "m", str[1]);
                    // 조건 m 잇기 후 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("w"))
            // w 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "w");
                // w 형식 파트 분할
                if (str.length == 2)
                    // 조건과 가격으로 나뉜 경우
                    owner_1.expand(str[0] + "w", str[1]);
                    // 조건 w 잇기 후 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("l"))
            // l 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "l");
                // l 형식 파트 분할
                if (str.length == 2)
                    // 조건과 가격으로 나뉜 경우
                    owner_1.expand(str[0] + "l", str[1]);
                    // 조건 l 잇기 후 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("p"))
            // p 형식 문자열 파싱
            {
                // p and n use String.split directly, not splitParts, so a leading empty part
                // survives. "p500" gives "" and "500", takes the two-part branch, and still calls
                // expand("p", "500").
                String[] str = lower_str.split("p");
                // A single part means the letter was trailing, e.g. "500p". Removing every p
                // leaves the price, and "12p" likewise uses 12 as the price.
                if (str.length == 1)
                    // 가격이 1개, 조건이 1개인 경우
                    owner_1.expand("p", lower_str.replace("p", ""));
                    // 가격 파싱 후 확장자 호출
                else if (str.length == 2)
                {
                    // With a condition, "12p500" becomes expand("12p", "500"), which maps each
                    // condition digit separately.
                    owner_1.expand(str[0] + "p", str[1]);
                    // 조건 p 잇기 후 확장자 호출
                }
                else
                    // No part ("p") or more than two ("1p2p3") fits no rule and is reported.
                    owner_1.output.append(lower_str).append(",\n");
            }
            else if(lower_str.contains("n"))
            // n 형식 문자열 파싱
            {
                // The same rules as p apply: "n500", "500n" and "12n500" are all accepted.
                String[] str = lower_str.split("n");
                if (str.length == 1)
                    // 가격이 1개, 조건이 1개인 경우
                    owner_1.expand("n", lower_str.replace("n", ""));
                    // 가격 파싱 후 확장자 호출
                else if (str.length == 2)
                {
                    owner_1.expand(str[0] + "n", str[1]);
                    // 조건 n 잇기 후 확장자 호출
                }
                else
                    owner_1.output.append(lower_str).append(",\n");
            }
            else if(lower_str.contains("b"))
            // b 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "b");
                // b 형식 파트 분할
                if (str.length == 2)
                    // 조건과 가격으로 나뉜 경우
                    owner_1.expand(str[0] + "b", str[1]);
                    // 조건 b 잇기 후 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("t"))
            // t 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "t");
                // t 형식 파트 분할
                if (str.length == 2)
                    // 조건과 가격으로 나뉜 경우
                    owner_1.expand(str[0] + "t", str[1]);
                    // 조건 t 잇기 후 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("k"))
            // k 형식 문자열 파싱
            {
                // For k and e the condition needs at least three characters. "12k100" builds the
                // three-character key "12k", which expand reports, while "123k100" is expanded.
                String[] str = NumberExpander.splitParts(lower_str, "k");
                // k 형식 파트 분할
                if (str.length == 2)
                    // 조건과 가격으로 나뉜 경우
                    owner_1.expand(str[0] + "k", str[1]);
                    // 조건 k 잇기 후 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("e"))
            // e 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "e");
                // e 형식 파트 분할
                if (str.length == 2)
                    // 조건과 가격으로 나뉜 경우
                    owner_1.expand(str[0] + "e", str[1]);
                    // 조건 e 잇기 후 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("z"))
            // z 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "z");
                // z 형식 파트 분할
                if (str.length == 1)
                    // 가격이 1개, 조건이 1개인 경우
                    owner_1.expand("z", str[0]);
                // z 조건 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else if(lower_str.contains("x"))
            // x 형식 문자열 파싱
            {
                String[] str = NumberExpander.splitParts(lower_str, "x");
                // x 형식 파트 분할
                if (str.length == 1)
                    // 가격이 1개, 조건이 1개인 경우
                    owner_1.expand("x", str[0]);
                // x 조건 확장자 호출
                else
                {
                    owner_1.output.append(lower_str).append(",\n");
                    // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
                }
            }
            else
            {
                // A token with none of the known letters is reported as lowercased text.
                owner_1.output.append(lower_str).append(",\n");
                // 입력 규칙이 맞지 않는 경우 결과창에 출력 될 output 에 내용 추가
            }
        }
        // Posted once, after every token is processed, so the dialog lists all rejected entries
        // together. Accepted numbers are already in the database by then.
        handler.post(new ResultDialogTask(owner_1));
        // 결과창 표시
    }

    public ParseTask(NumberExpander owner, String input, Handler handler)
    {
        this.owner = owner;
        this.input = input;
        this.handler = handler;
    }
}
