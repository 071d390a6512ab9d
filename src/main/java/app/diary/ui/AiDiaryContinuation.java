package app.diary.ui;

import com.cyreren.app.ai.OpenAiDiaryGenerator;

import java.util.Iterator;
import java.util.List;

public final class AiDiaryContinuation extends D2.c_2 {
    public Object savedState;
    public Object savedValue;
    public String text;
    public K2.c_2 callback;
    public x2.f_2 pair;
    public List items;
    public OpenAiDiaryGenerator generator;
    public Iterator iterator;
    public boolean flag;
    public Object result;
    public int label;
    public final DiaryViewModel viewModel;

    public AiDiaryContinuation(DiaryViewModel viewModel, B2.d_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entry; label 2 becomes 0x80000002.
        this.label |= 0x80000000;
        // The other three arguments are always null on this path.
        return DiaryViewModel.generateDiary(this.viewModel, null, null, null, this);
    }
}
