package app.diary.ui;

import java.text.SimpleDateFormat;

public final class EntryContinuation extends D2.c_2 {
    public DiaryViewModel savedViewModel;
    public SimpleDateFormat dateFormat;
    public Object result;
    public int label;
    public final DiaryViewModel viewModel;

    public EntryContinuation(DiaryViewModel viewModel, B2.d_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entering processEntry. For example, label 1
        // becomes 0x80000001.
        this.label |= 0x80000000;
        return DiaryViewModel.processEntry(this.viewModel, null, this);
    }
}
