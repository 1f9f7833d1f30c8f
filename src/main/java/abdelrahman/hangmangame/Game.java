/*
 * Runs one round of a letter-guessing word game. PrepareNewGame loads the saved counters, picks a
 * random category and a '|'-separated word, pads the word to eight slots and wires up the
 * 28-letter grids. A tap on the check grid is judged once per letter. A hit reveals slots through
 * RevelLetter, which counts revealed slots in WinArray against PointsToWin; a miss raises Error,
 * which ErrorImages turns into a picture and, at 10, a loss. Outcomes and hints are saved in the
 * "mySettings" preferences and shown on the Result screen, while the lifecycle callbacks set up
 * and tear down the interstitial ad listener, ad views, timer and SDK.
 */
package abdelrahman.hangmangame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelVideoActivity;
import com.admarvel.android.ads.AdMarvelView;
import com.admarvel.android.util.Logging;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Game extends TestingAdmobActivity  {

  static int i=0;
  /**
   * Hints is boxed so the hint button can show it with toString. All four counters are loaded from
   * preferences in PrepareNewGame and written back, incremented, when a round ends or a hint is
   * used.
   */
  Integer Hints; int Loses,NumberOfPlays;
  int Wins; //number of games the user won
  
  /**
   * One flag per entry of Letters, indexed by grid position: 0 means not yet tapped and 1 means
   * tapped, so each letter is judged only once per round.
   */
  int[] CheckedState = new int[28]; //To know which letter checked and which not
  /**
   * Wrong-guess count. ErrorImages shows a picture for each value from 0 to 10, and 10 ends the
   * round as a loss; HintClick lowers it by one.
   */
  int Error=0;    //The user error
  
  /**
   * Position n in the grids stands for Letters[n], and ImageAdapter.mThumbIds lists the letter
   * images in the same order, so reordering one means reordering the other.
   */
  String[] Letters =  {"خ","ح","ج","ث","ت","ب","ا","ص","ش","س","ز","ر","ذ","د","ق","ف","غ","ع","ظ","ط","ض","ي","و","ه","ن","م","ل","ك"};
                      
  /**
   * Drawable id for each of the eight word slots, filled by LetterIntoInteger in PrepareNewGame;
   * padding slots get R.drawable.empty.
   */
  int[] LettersImages=new int[8];
  /**
   * Replaced in PrepareNewGame by the word's real letter count; RevelLetter reports a win when the
   * number of revealed slots reaches it.
   */
  int PointsToWin = 8;  //Points the user need it to win
  /**
   * The chosen word with its '|' separators removed, passed to the Result screen.
   */
  String WantedWord="";
  
  private MediaPlayer mp;
  /**
   * A slot is set to 1 once revealed and is never incremented, so revealing the same slot again
   * does not count twice.
   */
  int[] WinArray=new int[8];  //to map between the letters and the word
  /**
   * Raw entry from the category array with letters separated by '|'; hit tests run contains on
   * this string.
   */
  String rndWord="";
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set before PrepareNewGame, which looks up its views with findViewById.
    setContentView(R.layout.game);
    
    PrepareNewGame();

    SetupAds();

    // The map is left empty, so no per-network publisher ids are passed to the SDK initializer.
    Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
    AdMarvelUtils.initialize(this, publisherIds);
    AdMarvelUtils.enableLogging(true);
    
    adMarvelInterstitialAds = new AdMarvelInterstitialAds(getApplicationContext());
    
    // Apart from logging, the listener only keeps a received ad and its network in sdkAdNetwork
    // and adMarvelAd, for getAd to display.
    adMarvelInterstitialAds.setListener(new AdMarvelInterstitialAds.AdMarvelInterstitialAdListener() {

      @Override
      public void onRequestInterstitialAd(
          AdMarvelInterstitialAds adMarvelInterstitialAds) {
        Log.i(TAG, "onRequestInterstitialAd");
      }
      
      @Override
      public void onReceiveInterstitialAd(
          AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds adMarvelInterstitialAds, AdMarvelAd adMarvelAd) {
        Log.i(TAG, "onReceiveInterstitialAd");
        
        // Until this callback runs, both fields are null.
        Game.this.sdkAdNetwork = sdkAdNetwork;
        Game.this.adMarvelAd = adMarvelAd;
      }
      
      @Override
      public void onFailedToReceiveInterstitialAd(
          AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds adMarvelInterstitialAds,
          int errorCode, AdMarvelUtils.ErrorReason errorReason) {
        Log.e(TAG, "onFailedToReceiveInterstitialAd; errorCode: " +errorCode+ " errorReason: " + errorReason.toString());
      }
      
      @Override
      public void onCloseInterstitialAd(
          AdMarvelInterstitialAds adMarvelInterstitialAds) {
        Log.i(TAG, "onCloseInterstitialAd");
      }
      
      @Override
      public void onAdmarvelActivityLaunched(AdMarvelActivity activity,
          AdMarvelInterstitialAds adMarvelInterstitialAds) {
        Log.i(TAG, "onAdmarvelActivityLaunched");
      }

      @Override
      public void onAdMarvelVideoActivityLaunched(AdMarvelVideoActivity activity,
          AdMarvelInterstitialAds adMarvelInterstitialAds) {
        Log.i(TAG, "onAdmarvelVideoActivityLaunched");
      }
      
      @Override
      public void onClickInterstitialAd(String clickUrl, AdMarvelInterstitialAds adMarvelInterstitialAds) {
        if (clickUrl != null) {
          Log.i(TAG, "InterstitialClickUrl: "+clickUrl);
        }
      }
      
      @Override
      public void onInterstitialDisplayed(AdMarvelInterstitialAds adMarvelInterstitialAds) {
        Log.i(TAG, "onInterstitialDisplayed");
      }
 
    });
    
  }
  
  public void onDestroy() {
    super.onDestroy();

    // The banner view is destroyed and its refresh timer stopped before the SDK is uninitialized;
    // nulling the timer lets a repeated call skip this block.
    if (adView != null) {
      adView.destroy();
    }
    if (requestIntervalTimer != null) {
      requestIntervalTimer.cancel();
      requestIntervalTimer.purge();
      requestIntervalTimer = null;
    }
    // Pairs with the initialize call in onCreate.
    AdMarvelUtils.uninitialize(this);
  }
 
  public void onPause() {
    super.onPause();
    
    // Frees the sound player whenever the screen leaves the foreground; PlaySound and HintClick
    // create a new one for the next sound.
    if (mp!=null)
      mp.release();
         
    // Any failure while looking up or pausing the second ad view is only logged, so onPause still
    // completes.
    try
    {
    	AdMarvelView adMarvelView2 = findViewById(R.id.adView2);
      adMarvelView2.pause(this);
    }
    catch(Exception ex)
    {
      Logging.log(ex.getStackTrace().toString());
    }
  }
  
  //Error Images
  private void  ErrorImages(int er){
    // Shows the error picture for count er and shakes the hint button at 3 and at 6 through 9;
    // counts outside 0 to 10 change nothing.
    ImageView img = findViewById(R.id.ivHangMan);
    Button imgHint= findViewById(R.id.imgHint);
    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
    
    switch (er) {
    case 0:
      img.setImageResource(R.drawable.error_00);
      break;
    case 1:
      img.setImageResource(R.drawable.error_01);
      break;
        case 2:
          img.setImageResource(R.drawable.error_02);
          break;
        case 3:
          img.setImageResource(R.drawable.error_03);
          imgHint.startAnimation(shake); // starts animation
          break;
        case 4:
          img.setImageResource(R.drawable.error_04);
          break;
        case 5:
          img.setImageResource(R.drawable.error_05);
          break;
        case 6:
          img.setImageResource(R.drawable.error_06);
          imgHint.startAnimation(shake); // starts animation
          break;
        case 7:
          img.setImageResource(R.drawable.error_07);
          imgHint.startAnimation(shake); // starts animation
          break;
        case 8:
          img.setImageResource(R.drawable.error_08);
          imgHint.startAnimation(shake); // starts animation
          break;
        case 9:
          img.setImageResource(R.drawable.error_09);
          imgHint.startAnimation(shake); // starts animation
          break;
        // Tenth error: the round is lost.
        case 10:
          img.setImageResource(R.drawable.error_10);
          GridView gvChecks = findViewById(R.id.gvChecks);
          // Disabling the check grid stops further taps while the activity is being replaced.
          gvChecks.setEnabled(false);
          
          SharedPreferences settings = getSharedPreferences("mySettings", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = settings.edit();
          // Written as the values loaded at round start plus one; commit writes synchronously
          // before the activity is finished.
          editor.putInt("Loses",Loses+1);
          editor.putInt("NumberOfPlays",NumberOfPlays+1);
          
          editor.commit();
          
          // Restarts this activity from its own intent without a transition, then opens Result
          // with the outcome and the word, so a new round is already started beneath the Result
          // screen.
          Intent intent = getIntent();
          overridePendingTransition(0, 0);
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
          finish();
          overridePendingTransition(0, 0);
          startActivity(intent);
          
          Intent intent1 =new Intent(Game.this,Result.class);
          intent1.putExtra("Win", false);
          intent1.putExtra("WantedWord", WantedWord);
          startActivity(intent1);
          finish();
          
          break;
        default:break;
      }
  }
  
  /**
   * Pads the letter array to eight slots with "*", and slot i keeps word[i]. For example, a
   * five-letter word gives its five letters followed by three "*". A word of more than eight
   * letters would index past stars and throw.
   */
  public String[] AddStarsToWord(String[] word){
    String[] stars= {"*","*","*","*","*","*","*","*"};
    for(int i=0;i<word.length;i++)
        stars[i] = word[i];
    return stars;
  }
  /**
   * Hides each slot view whose entry is the "*" padding, so only as many slots as the word has
   * letters remain laid out.
   */
  public void HideStars(String[] starsWord){
    ImageView letterView01 = findViewById(R.id.ivLetter_01);
    ImageView letterView02 = findViewById(R.id.ivLetter_02);
    ImageView letterView03 = findViewById(R.id.ivLetter_03);
    ImageView letterView04 = findViewById(R.id.ivLetter_04);
    ImageView letterView05 = findViewById(R.id.ivLetter_05);
    ImageView letterView06 = findViewById(R.id.ivLetter_06);
    ImageView letterView07 = findViewById(R.id.ivLetter_07);
    ImageView letterView08 = findViewById(R.id.ivLetter_08);
    
    if(starsWord[0]=="*"){
      letterView01.setVisibility(View.GONE);
    }    
    if(starsWord[1]=="*"){
      letterView02.setVisibility(View.GONE);
    }
    if(starsWord[2]=="*"){
      letterView03.setVisibility(View.GONE);
    }
    if(starsWord[3]=="*"){
      letterView04.setVisibility(View.GONE);
    }
    if(starsWord[4]=="*"){
      letterView05.setVisibility(View.GONE);
    }
    if(starsWord[5]=="*"){
      letterView06.setVisibility(View.GONE);
    }
    if(starsWord[6]=="*"){
      letterView07.setVisibility(View.GONE);
    }
    if(starsWord[7]=="*"){
      letterView08.setVisibility(View.GONE);
    }
    
  }
  
  /**
   * Spends one hint to undo one error, and does nothing when no hints remain or no error has been
   * made yet.
   */
  public void HintClick(View v) {                           
             
      if(Hints!=0 && Error!=0)
      {
        // ErrorImages gets the lowered count, so the picture steps back. For example, Error 4 and
        // Hints 15 become Error 3, which shows error_03 with its shake, and Hints 14.
        Error=Error-1;
        ErrorImages(Error);
        
        Hints=Hints-1;
      
      // The previous player is released before the bell is created, so only one MediaPlayer is
      // held.
      if (mp!=null)
        mp.release();
      mp =MediaPlayer.create(Game.this, R.raw.bell);  
      mp.seekTo(0);
      mp.start();
      
      Button imgHints = findViewById(R.id.imgHint);        
      imgHints.setText(Hints.toString());
      
      // Only Hints is saved here; the error count lasts for this round only.
      SharedPreferences settings = getSharedPreferences("mySettings", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = settings.edit();
      editor.putInt("Hints", Hints);
    
      editor.commit();
      
      Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
      imgHints.startAnimation(shake); // starts animation
      }
      
   }

  /**
   * Maps a slot string to its letter drawable by testing the letters in a fixed order and taking
   * the first one the string contains. A string with none of the 28 letters, such as the "*"
   * padding, maps to R.drawable.empty.
   */
  public Integer LetterIntoInteger(String let)
  {
     Integer ImageLet = R.drawable.empty;
     
     if(let.contains("ا"))       /*Arabic*/
        ImageLet=R.drawable.letter_01;

     else if(let.contains("ب"))
        ImageLet=R.drawable.letter_02;
        
     else if(let.contains("ت"))
         ImageLet=R.drawable.letter_03;
         
     else if(let.contains("ث"))
           ImageLet=R.drawable.letter_04;
         
     else if(let.contains("ج"))
         ImageLet=R.drawable.letter_05;
                           
     else if(let.contains("ح"))
         ImageLet=R.drawable.letter_06;

     else if(let.contains("خ"))
         ImageLet=R.drawable.letter_07;
             
     else if(let.contains("د"))
         ImageLet=R.drawable.letter_08;
         
     else if(let.contains("ذ"))
         ImageLet=R.drawable.letter_09;

     else if(let.contains("ر"))
         ImageLet=R.drawable.letter_10;

     else if(let.contains("ز"))
         ImageLet=R.drawable.letter_11;

     else if(let.contains("س"))
         ImageLet=R.drawable.letter_12;

     else if(let.contains("ش"))
       ImageLet=R.drawable.letter_13;
            
     else if(let.contains("ص"))
         ImageLet=R.drawable.letter_14;
         
     else if(let.contains("ض"))
         ImageLet=R.drawable.letter_15;

     else if(let.contains("ط"))
         ImageLet=R.drawable.letter_16;

     else if(let.contains("ظ"))
         ImageLet=R.drawable.letter_17;

     else if(let.contains("ع"))
         ImageLet=R.drawable.letter_18;

     else if(let.contains("غ"))
         ImageLet=R.drawable.letter_19;
          
     else if(let.contains("ف"))
         ImageLet=R.drawable.letter_20;
     
     else if(let.contains("ق"))             
      ImageLet=R.drawable.letter_21;
     else if(let.contains("ك"))
      ImageLet=R.drawable.letter_22;
     
     else if(let.contains("ل"))
      ImageLet=R.drawable.letter_23;
     
     else if(let.contains("م"))
         ImageLet=R.drawable.letter_24;
     else if(let.contains("ن"))
         ImageLet=R.drawable.letter_25;
     
     else if(let.contains("ه"))
       ImageLet=R.drawable.letter_26;
     
     else if(let.contains("و"))
       ImageLet=R.drawable.letter_27;
     
     else if(let.contains("ي"))
       ImageLet=R.drawable.letter_28;
     
     return ImageLet;
  }
  
  public void  PlaySound() {                       
    //Play one of the chalk sounds at random
    switch (   new Random().nextInt(5)) {
    case 0:
      // Each case releases the previous player first, so repeated taps do not pile up players.
      if (mp!=null)
        mp.release();
      mp =MediaPlayer.create(Game.this, R.raw.chalk_01);  
      mp.seekTo(0);
      mp.start();
      
      break;
    case 1:
      if (mp!=null)
        mp.release();
      mp = MediaPlayer.create(Game.this, R.raw.chalk_02);  
      mp.seekTo(0);
      mp.start();
      
      break;
    case 2:
      if (mp!=null)
        mp.release();
    mp =MediaPlayer.create(Game.this, R.raw.chalk_03);  
    mp.seekTo(0);
    mp.start();
      
      break;
    case 3:
      if (mp!=null)
        mp.release();
      mp =MediaPlayer.create(Game.this, R.raw.chalk_04);  
      mp.seekTo(0);
      mp.start();
      
      break;
    case 4:
      if (mp!=null)
        mp.release();
      mp =MediaPlayer.create(Game.this, R.raw.chalk_05);  
      mp.seekTo(0);
      mp.start();
      
      break;
    default:
      break;
    }
    
  }
  /**
   * Starts a round: loads the counters (15 hints on first run), picks one of ten categories and a
   * random word in it, lays out the eight slots and attaches the grids and the tap handler. It
   * must run after setContentView.
   */
  public void  PrepareNewGame(){
      
    SharedPreferences settings = getSharedPreferences("mySettings", Context.MODE_PRIVATE);

      Hints=settings.getInt("Hints",15);
      Wins=settings.getInt("Wins",0);
      Loses=settings.getInt("Loses",0);
      NumberOfPlays=settings.getInt("NumberOfPlays",0);
      
      Button imgHints = findViewById(R.id.imgHint);        
      imgHints.setText(Hints.toString());
      
      // Values 0 to 9, one case per category; each case also sets the matching category image.
      int rnd= new Random().nextInt(10);

      ImageView imgCat = findViewById(R.id.ivCategory);
      switch (rnd) { 

        case 0:
          String[] Animals = getResources().getStringArray(R.array.Animals);
          rndWord=Animals[new Random().nextInt(Animals.length)];
          imgCat.setImageResource(R.drawable.cat_animals);
          break;
        case 1:
          String[] Countries = getResources().getStringArray(R.array.Countries);
          rndWord=Countries[new Random().nextInt(Countries.length)];
          imgCat.setImageResource(R.drawable.cat_countries);
          break;
        case 2:
          String[] Fruit = getResources().getStringArray(R.array.Fruits);
          rndWord=Fruit[new Random().nextInt(Fruit.length)];
          imgCat.setImageResource(R.drawable.cat_fruits);
          break;
        case 3:
          String[] Boys = getResources().getStringArray(R.array.Boys);
          rndWord=Boys[new Random().nextInt(Boys.length)];
          imgCat.setImageResource(R.drawable.cat_boys);
          break;
        case 4:
          String[] Girls = getResources().getStringArray(R.array.Girls);
          rndWord=Girls[new Random().nextInt(Girls.length)];
          imgCat.setImageResource(R.drawable.cat_girls);
          break;
        case 5:
          String[] Quran = getResources().getStringArray(R.array.Quran);
          rndWord=Quran[new Random().nextInt(Quran.length)];
          imgCat.setImageResource(R.drawable.cat_quran);
          break;
        case 6:
          String[] Saudi_Cities = getResources().getStringArray(R.array.Saudi_Cities);
          rndWord=Saudi_Cities[new Random().nextInt(Saudi_Cities.length)];
          imgCat.setImageResource(R.drawable.cat_saudi_cities);
          break;
        case 7:
          String[] Jordan_Cities = getResources().getStringArray(R.array.Jordan_Cities);
          rndWord=Jordan_Cities[new Random().nextInt(Jordan_Cities.length)];
          imgCat.setImageResource(R.drawable.cat_jordanian_cities);
          break;
        case 8:
          String[] Syrian_Cities = getResources().getStringArray(R.array.Syrian_Cities);
          rndWord=Syrian_Cities[new Random().nextInt(Syrian_Cities.length)];
          imgCat.setImageResource(R.drawable.cat_syrian_cities);
          break;
        case 9:
          String[] Palestine_Cities = getResources().getStringArray(R.array.Palestine_Cities);
          rndWord=Palestine_Cities[new Random().nextInt(Palestine_Cities.length)];
          imgCat.setImageResource(R.drawable.cat_pal_cities);
          break;
        
        default:break;
      }
        // Each entry holds one letter per '|'-separated field. For example, "a|b|c" splits into
        // three letters, gives WantedWord "abc" and sets PointsToWin to 3.
        String[] tempWord = rndWord.split("[|]");
        for (String s:tempWord){
          WantedWord +=s;
        }
        PointsToWin = tempWord.length;
        
          String[] WordWithStars=AddStarsToWord(tempWord);
          HideStars(WordWithStars);
          
          // The eight slot images come from the padded array, so padding slots get the empty
          // drawable.
          for(int i=0;i<8;i++)
            LettersImages[i]=LetterIntoInteger(WordWithStars[i]);
          
          // The letter grid only displays images. Taps are handled on the check grid, whose
          // positions index Letters and CheckedState the same way.
          GridView gridView = findViewById(R.id.gvLetters);
          ImageAdapter imgLettersAdapter = new ImageAdapter(this);
          
          gridView.setAdapter(imgLettersAdapter);
        
        GridView gvChecks = findViewById(R.id.gvChecks);
        CheckImageAdapter checkAdapter = new CheckImageAdapter(this);
        gvChecks.setAdapter(checkAdapter);
        
        AdapterView.OnItemClickListener ocl = new AdapterView.OnItemClickListener() {
          public void onItemClick(AdapterView<?> parent, View v,
              int position, long id) {

            if (CheckedState[position]==0) {   //Prevent from the user to click again on the same letter.
              
              // Marking the letter before judging it means a second tap on the same position is
              // ignored.
              CheckedState[position]=1;
              ((ImageView) v).setImageResource(R.drawable.check);
              
              //Play Sound
              PlaySound();
            
              //Visble the Hidden letter (Missed)  
              boolean isFind=false;
            // The '|' separators in rndWord do not affect this single-letter test.
            if (rndWord.contains(Letters[position])) {  //if text contains the click word
              for (int i = 0; i < rndWord.length()-1; i++) {
                
                // RevelLetter shows every slot holding the letter and reports whether all word
                // slots are now revealed.
                isFind=RevelLetter(Letters[position],WordWithStars);
                if(isFind){
                  ImageView img = findViewById(R.id.ivHangMan);
                  img.setImageResource(R.drawable.win);
                  GridView gvChecks = findViewById(R.id.gvChecks);
                  gvChecks.setEnabled(false);
                  
                  // Same restart-then-Result sequence as a loss in ErrorImages, but with Win true.
                  Intent intent = getIntent();
                  overridePendingTransition(0, 0);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                  finish();
                  overridePendingTransition(0, 0);
                  startActivity(intent);
                  
                  Intent intent1 =new Intent(Game.this,Result.class);
                  intent1.putExtra("Win", true);
                  intent1.putExtra("WantedWord", WantedWord);
                  startActivity(intent1);
                  
                  // A win earns one extra hint, which is saved together with Wins+1 and
                  // NumberOfPlays+1.
                  Hints=Hints+1;  //increase hints number for win
                  Button imgHints = findViewById(R.id.imgHint);        
                  imgHints.setText(Hints.toString());
                  
                  SharedPreferences settings = getSharedPreferences("mySettings", Context.MODE_PRIVATE);
                  SharedPreferences.Editor editor = settings.edit();
                  editor.putInt("Hints",Hints);
                  editor.putInt("Wins",Wins+1);
                  editor.putInt("NumberOfPlays",NumberOfPlays+1);
                  editor.commit();
                  
                  break;
                }
              }
            }else{ //if word not contains the click letter;
                // A miss adds one error; at the tenth, ErrorImages ends the round.
                Error=Error+1;
                ErrorImages(Error);
            }

            }
          }
        };
        
        gvChecks.setOnItemClickListener(ocl);
  }

  /**
   * Shows the image of each of the eight slots whose string contains the letter and marks it in
   * WinArray, then compares the marked count with PointsToWin. For example, with letters X, Y, X,
   * a tap on X marks slots 0 and 2, giving 2 of 3 and false; a later Y gives 3 and true. Padding
   * "*" slots never match, so they never count.
   */
  public boolean RevelLetter(String LetterClick,String[] MyWord)
  {
    ImageView letterView01 = findViewById(R.id.ivLetter_01);
    ImageView letterView02 = findViewById(R.id.ivLetter_02);
    ImageView letterView03 = findViewById(R.id.ivLetter_03);
    ImageView letterView04 = findViewById(R.id.ivLetter_04);
    ImageView letterView05 = findViewById(R.id.ivLetter_05);
    ImageView letterView06 = findViewById(R.id.ivLetter_06);
    ImageView letterView07 = findViewById(R.id.ivLetter_07);
    ImageView letterView08 = findViewById(R.id.ivLetter_08);
    
    if(MyWord[0].contains(LetterClick)) {letterView01.setImageResource(LettersImages[0]); WinArray[0]=1;}
    if(MyWord[1].contains(LetterClick)) {letterView02.setImageResource(LettersImages[1]); WinArray[1]=1;}
    if(MyWord[2].contains(LetterClick)) {letterView03.setImageResource(LettersImages[2]); WinArray[2]=1;}
    if(MyWord[3].contains(LetterClick)) {letterView04.setImageResource(LettersImages[3]); WinArray[3]=1;}
    if(MyWord[4].contains(LetterClick)) {letterView05.setImageResource(LettersImages[4]); WinArray[4]=1;}
    if(MyWord[5].contains(LetterClick)) {letterView06.setImageResource(LettersImages[5]); WinArray[5]=1;}
    if(MyWord[6].contains(LetterClick)) {letterView07.setImageResource(LettersImages[6]); WinArray[6]=1;}
    if(MyWord[7].contains(LetterClick)) {letterView08.setImageResource(LettersImages[7]); WinArray[7]=1;}
      
    int s=0;
    for(int i=0;i<8;i++)
    s+=WinArray[i];
    
    if(s==PointsToWin) {return true;}
      else{return false;}
    }

  @Override
  public void onBackPressed() {
    // Back returns to Home without a transition and finishes this round; no result or counter is
    // recorded.
    final Intent intent2 = new Intent(this, Home.class);
    overridePendingTransition(0, 0);
    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent2);
    finish();
  }
  
  private String _partnerId = "YOUR_PARTNER_ID";
  private AdMarvelInterstitialAds adMarvelInterstitialAds;
  private AdMarvelUtils.SDKAdNetwork sdkAdNetwork;
  private AdMarvelAd adMarvelAd;
  
  private String TAG =  "AdMarvelInterstitialDemoActivity";
  
  /**
   * Targeting keys and values sent with each interstitial request in getAd.
   */
  private static final String POSTAL_CODE = "POSTAL_CODE";
  private static final String POSTAL_CODE_VAL = "64106";
  private static final String AGE = "AGE";
  private static final String AGE_VAL = "18";
  
/**
 * Requests a new interstitial with the two targeting attributes, then displays the network and ad
 * last stored by the listener's receive callback.
 */
public void getAd(String PID) {

//Specify the postal_code and age as targeting attributes for the interstitial ad
Map<String, Object> targetingAttributesMap = new HashMap<String, Object>();

targetingAttributesMap.put(POSTAL_CODE, POSTAL_CODE_VAL);
targetingAttributesMap.put(AGE, AGE_VAL);

adMarvelInterstitialAds.setEnableClickRedirect(true);
adMarvelInterstitialAds.requestNewInterstitialAd(this, targetingAttributesMap, _partnerId, PID);
adMarvelInterstitialAds.displayInterstitial(this, sdkAdNetwork, adMarvelAd);
}
  
}
