package app.numbers;

import androidx.appcompat.app.AlertDialog;

import app.entry.DismissDialogListener;

// 결과 다이얼로그 호출 클래스
public final class ResultDialogTask implements Runnable
{
    public final NumberExpander parser;
    /**
     * 진행 표시를 끝내고 결과 다이얼로그 호출해주는 함수
     */
    @Override
    public final void run()
    {
        // Progress is finished on every run, even when nothing was rejected and no dialog follows.
        parser.progress.onComplete();
        // Output can hold entries from both ParseTask and NumberExpander.expand.
        if(parser.output.toString().length() != 0)
        // 파싱 시 출력 될 문자열이 존재하는 경우만 호출, output 에 내용이 없을 시 아예 호출하지 않음.
        {
            AlertDialog resultDialog;
            AlertDialog.Builder ad = new AlertDialog.Builder(parser.context);
            ad.setTitle("Wrong Format!");
            ad.setMessage(parser.output.toString());
            ad.setPositiveButton("OK",new DismissDialogListener());
            ad.setNegativeButton("Copy",new CopyClickListener(parser));
            resultDialog = ad.create();
            // A tap outside the dialog does not close it.
            resultDialog.setCanceledOnTouchOutside(false);
            resultDialog.show();
        }
    }
    
    public ResultDialogTask(NumberExpander parser)
    {
        this.parser = parser;
    }
}
