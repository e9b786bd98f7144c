/*
 * Resolves a Play app's package name to a publisher account name, and an account name to that
 * account's mail address. getAccountName runs the package through a chain of per-account
 * membership tests, each a switch over literal package names. getAccountEmail then maps the
 * returned name to an address. Both throw a custom exception when nothing matches, and a null
 * argument fails with NullPointerException at the first string switch. For example,
 * "com.sg.share.all" misses the first three lists, matches isSmartGorillaApp, and so yields
 * SMART_GORILLA and then that account's address.
 */
package com.lw.internalmarkiting.ui;

import com.lw.internalmarkiting.exceptions.AccountNotFoundException;
import com.lw.internalmarkiting.exceptions.EmailNotFoundException;

public class PlayAppsChecker {


    /**
     * These constants are both the values getAccountName returns and the case labels
     * getAccountEmail switches on, so editing one string changes both sides together.
     */
    public static final String SMART_GORILLA = "Clever Primate";
    public static final String BLUE_RAY_APPS = "Cobalt Beam Studio";
    public static final String CHRIS_WILLIAMS = "Jordan Example";
    public static final String LASH_PASH_APPS = "Quill Quay Studio";
    public static final String LOGIC_WORMS_APPS = "Reason Crawlers Studio";
    public static final String SOFT_TECHNOLOGIZ = "Gentle Devices";
    public static final String TECHNOLOGICS = "Machinery Works";
    public static final String NONE = "";


    // Maps an app's package name to the Play account that publishes it.
    static String getAccountName(String packageName) {
        // The tests run in a fixed order and the first match wins, so a package placed in two
        // lists resolves to the earlier account.
        if (isLogicWormApp(packageName)) return LOGIC_WORMS_APPS;
        else if (isLashPashApp(packageName)) return LASH_PASH_APPS;
        else if (isChrisWilliamsApp(packageName)) return CHRIS_WILLIAMS;
        else if (isSmartGorillaApp(packageName)) return SMART_GORILLA;
        else if (isBlueRayApp(packageName)) return BLUE_RAY_APPS;
        else if (isSoftTechnologizApp(packageName)) return SOFT_TECHNOLOGIZ;
        else if (!isTechnologicsApp(packageName))
            throw new AccountNotFoundException("Account Name for this package name is not found." +
                    " If this is a new app then add its package name to the specific method for" +
                    " generating Required Account Name.");
        return TECHNOLOGICS;
    }


    /**
     * Matching is by string equality, so any string equal to one of the constants works, not just
     * the constant reference; NONE and unknown names reach the default case and throw.
     */
    static String getAccountEmail(String accountName) {
        switch (accountName) {
            case CHRIS_WILLIAMS:
                return "jordan.example@mail.example";
            case LASH_PASH_APPS:
                return "quill.quay@mail.example";
            case LOGIC_WORMS_APPS:
                return "reason.crawlers@mail.example";
            case BLUE_RAY_APPS:
                return "cobalt.beam@mail.example";
            case SMART_GORILLA:
                return "clever.primate@mail.example";
            case SOFT_TECHNOLOGIZ:
                return "gentle.devices@mail.example";
            case TECHNOLOGICS:
                return "machinery.works@mail.example";
            default:
                throw new EmailNotFoundException("Email for this account is not found." +
                        " If this is a new account then add new case for this account.");
        }
    }

    /**
     * Each membership test is an exact, case-sensitive comparison against its listed names, with
     * no prefix or pattern matching.
     */
    private static boolean isSmartGorillaApp(String packageName) {
        switch (packageName) {
            case "com.homeworkout.fitness.exercise.stayhome.stayfit.app":
            case "com.smartgorilla.drs.deletedphotorecovery.videorecovery.datarecoverysoftware":
            case "com.sg.share.all":
            case "dev.example.quotesforu":
            case "com.sg.flash.on.call.and.sms":
            case "com.sg.whatsdowanload.unseen":
                return true;
            default:
                return false;
        }
    }

    /**
     * Membership comes from the list alone: entries such as the poster-maker and status-saver
     * packages lack the "br" prefix most others share.
     */
    private static boolean isBlueRayApp(String packageName) {

        switch (packageName) {
            case "com.blueray.junkcleaner.booster.cpucooler":
            case "com.br.caller.name.announcer":
            case "com.br.screencallerid.callertheme.callscreen":
            case "com.br.flashlight.flashalert.call.and.sms":
            case "com.postermaker.flyermaker.desginmaker.graphicdesign":
            case "com.br.spiritlevel.bubblelevel.preciselevel":
            case "com.br.whatsdowanload.unseen":
            case "com.br.samsung.galaxy.j7.prime.launcher.theme":
            case "com.oldage.face.oldfacemaker.faceapp":
            case "com.blueray.fakecalls.prankcall.fakecallerid":
            case "com.br.freesticker.cutestickers.stickers":
            case "com.br.call.secure.applock":
            case "com.br.metaldetector.goldfinder.silverfinder":
            case "com.statussaver.videosaver":
            case "com.br.samsung.galaxy.s7.edge.launcher.theme":
                return true;
            default:
                return false;
        }
    }

    /**
     * To move an app to another account, remove it here as well as adding it there, because an
     * earlier list in the chain would otherwise still claim it.
     */
    private static boolean isChrisWilliamsApp(String packageName) {

        switch (packageName) {
            case "com.example.hiddenchat.nolastseen.hidestatus.unseen":
            case "com.gwnt.flashlight.alert.call.and.sms":
            case "com.example.frequencysound.frequencygenerator":
            case "com.gwnt.name.announcer":
            case "com.example.uv.light.simulator.uv.camera.uv.lamp.light":
            case "com.example.fake.callerid.fakecall.prankcall.app":
            case "com.gwnt.secure.applock":
                return true;
            default:
                return false;
        }
    }

    /**
     * Case matters here: the mixed-case anti-theft package must be passed with exactly this
     * capitalisation to match.
     */
    private static boolean isLashPashApp(String packageName) {
        switch (packageName) {
            case "com.miravio.photoeditor.collagemaker":
            case "com.miravio.flash.notification":
            case "com.miravio.screencallerid.callertheme":
            case "com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp":
            case "com.miravio.flashlight.alert.call.and.sms":
            case "com.LashPashApps.DontTouchMyPhone.AntiTheftAlarm":
            case "com.miravio.whatsdownload.unseen":
            case "com.miravio.luncher.s6.edge":
            case "com.miravio.luncher.s7.edge":
            case "com.miravio.samsung.galaxy.s8.edge.launcher.theme":
            case "com.miravio.cna":
            case "com.miravio.noisedetector.soundmeter.dbmeter":
            case "com.miravio.video.thumbnail.maker.fb.cover.photo.creator":
            case "com.miravio.secure.call":
                return true;
            default:
                return false;
        }
    }

    /**
     * This list is checked first in getAccountName, so it takes precedence over every other
     * account.
     */
    private static boolean isLogicWormApp(String packageName) {
        switch (packageName) {
            case "logicwarms.com.netspeedtest":
            case "com.tapslide.slideshowmaker.photoslideshow.photovideomaker":
            case "com.logicworms.freevpn.supervpn.turbovpn.proxymaster":
            case "com.tm.secure.call":
            case "com.tm.caller.name.announcer":
            case "com.tm.barcode.reader":
            case "com.tm.radiation.meetr":
            case "com.uv.light.simulator.camera.affect.bulb":
            case "com.tm.flashlight.call.and.sms":
            case "com.logicworms.liedetector":
            case "com.food.chicken.cooking.KitchenChiefRecipes":
            case "com.logicworms.quizzer.testskills.learn.quizapp":
            case "com.logicworms.toolkit.toolsbox.alltools.smarttools":
                return true;
            default:
                return false;
        }
    }

    /**
     * A package with a logicworms prefix is listed here, so it resolves to Gentle Devices, not
     * Reason Crawlers.
     */
    private static boolean isSoftTechnologizApp(String packageName) {
        switch (packageName) {
            case "com.softtechnologiz.metaldetector.goldfinder":
            case "com.logicworms.barcodereader":
            case "com.softtechnologiz.fakecallerid.prankcall":
            case "com.softtechnologiz.radiationmeter.radiationdetector":
            case "com.softtechnologiz.dbmeter.deciblemeter.soundmeter":
            case "com.softtechnologiz.altameter":
                return true;
            default:
                return false;
        }
    }

    /**
     * A match here is what keeps getAccountName from throwing; it is the final fallback before the
     * exception.
     */
    private static boolean isTechnologicsApp(String packageName) {
        switch (packageName) {
            case "com.technologics.social.statussaver.storysaver.downloader":
            case "com.allformat.video.player.app":
            case "com.musicplayer.equalizer.bassbooster.audioplayer":
            case "com.technologics.fakecallerid.prankcall.fakecall":
            case "com.technologics.ultraviolet.light.simulation.app":
            case "com.technologic.supercleaner.phonebooster.junkcleaner":
                return true;
            default:
                return false;
        }
    }
}
