/*
 * Shows one fragment at a time from a list, all in the same container, chosen by a tab index. The
 * constructor adds the first fragment at once, which matches currentTab's starting value of 0.
 * onChanged stops the outgoing fragment, then adds the target on its first visit or calls onStart
 * on it if it is already added. showTab then shows the target, hides every other fragment and
 * records the new current tab. Every transaction comes from createTransaction, so all of them
 * carry the same fade animations.
 */
package com.norrano.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

public class FragmentTabSwitcher{
	
		/** 当前显示的Tab */
		private int currentTab;
		/** Tab对应显示的Fragment*/
		private List<Fragment> fragments;
		/** 产生Fragment事务的FragmentManager */
		private FragmentManager fragmentManager;
		/** 所有的Tab按钮的个数 */
		private int tabCount;
		/** Fragment要插入的容器id */
		private int containerId;
		/** Listener */
		private OnTabCheckedListener listener;
		
		
		/**
		 * fragments must hold at least one element, because index 0 is added to containerId right
		 * away; tabCount limits the indexes that onChanged accepts.
		 */
		public FragmentTabSwitcher(FragmentManager fragmentManager,List<Fragment> fragments,int containerId,int tabCount){
			this.fragments=fragments;
			this.tabCount=tabCount;
			this.fragmentManager = fragmentManager;
			this.containerId = containerId;
			//初始化显示第一个
			FragmentTransaction trans = fragmentManager.beginTransaction();  
	        trans.add(containerId, fragments.get(0));  
	        trans.commit();            
		}
		
		
        /**
         * checkedId is used as a tab index, not a view id: only values from 0 to tabCount-1 match
         * the loop, and choosing the current tab does nothing. For example, moving from tab 0 to
         * tab 2 stops fragment 0, adds fragment 2 if needed and shows it.
         */
        public void onChanged(int checkedId) {  
            if (currentTab != checkedId) {  
                for (int i = 0; i < tabCount; i++) {  
                    if (checkedId == i) {  
                    	Fragment beginFragment = fragments.get(i);
                        FragmentTransaction trans = createTransaction(i);  
                          
                        // This runs before showTab, because showTab moves currentTab to the
                        // target, and getCurrentFragment would then return the incoming fragment.
                        getCurrentFragment().onStop();
                        if (beginFragment.isAdded()) {  
                        	beginFragment.onStart();
                        } else {  
                            trans.add(containerId, beginFragment);  
                        }  
                        showTab(i); // 显示目标tab  
                        trans.commit();// 提交事务  
                    }                     
                }
            }  
        }
        
        private void showTab(int tabIndex) {
        	
        	for (int i = 0; i < fragments.size(); i++) {  
                Fragment fragment = fragments.get(i);
                FragmentTransaction trans = createTransaction(tabIndex); 
               
                if (tabIndex == i) {  
                    trans.show(fragment);  
                } else { 
                	trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    trans.hide(fragment);  
                }
                trans.commit();  
            }  
            currentTab = tabIndex;// 更新目标tab为当前tab 
        }
        

        /**
         * Both branches apply the same set: fade_in for entering fragments and fade_out for
         * leaving ones, for normal and back-stack moves alike.
         */
        private FragmentTransaction createTransaction(int tabIndex) {
            FragmentTransaction trans = fragmentManager.beginTransaction();

             if (tabIndex > currentTab) {  
                trans.setCustomAnimations(android.R.anim.fade_in,  
                		android.R.anim.fade_out, android.R.anim.fade_in,
                		android.R.anim.fade_out);  
            } else {  
                trans.setCustomAnimations(android.R.anim.fade_in,  
                        android.R.anim.fade_out, android.R.anim.fade_in,  
                        android.R.anim.fade_out);  
            }  

            return trans;  
        }
        
        
        public int getCurrentTab() {  
            return currentTab;  
        }  
  
        /**
         * Reads fragments at currentTab, which stays 0 until a tab change succeeds.
         */
        public Fragment getCurrentFragment() {  
            return fragments.get(currentTab);  
        } 
		
		/**
		 * 监听RadioGroup额外扩展的选择监听状态
		 */
		public interface OnTabCheckedListener {  
		    public abstract void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);  
		}  
		  
		public OnTabCheckedListener getOnRgsExtraCheckedChangedListener() {  
		    return listener;  
		}
		
		public void setOnRgsExtraCheckedChangedListener(OnTabCheckedListener listener) {  
            this.listener = listener;  
        } 
}
