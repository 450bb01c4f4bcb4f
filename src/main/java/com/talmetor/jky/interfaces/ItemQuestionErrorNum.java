/*
 * Callbacks that report a current question id, and a question id paired with an error id.
 */
package com.talmetor.jky.interfaces;

public interface ItemQuestionErrorNum {

    public void currentquestionnum(int qid);

    public void errorquestionnum(int qid,int errorqesid);
}
