/*
 * Pairs a build tool version with a build agent version in one immutable value, and answers many
 * yes/no questions about that pair by comparing one or both parts against fixed version constants
 * using isAtLeast, isAtMost, isOlderThan, isNewerThan or equals. Instances come from the
 * constructor, from fromBuildAgentToolVersion, or from the two static presets. Methods that take a
 * BuildToolType switch on it and pick a threshold from a different constant family for each type.
 * Switches with a default arm throw what ErrorFactory.create builds for any type they do not list,
 * while switch expressions without one cover every constant. Several checks are built from other
 * checks, so changing one threshold can change more than one result.
 */
package com.torronix.scan.event.registry;

import com.torronix.develocity.early.EarlyAgentVersions;
import com.torronix.develocity.legacy.LegacyAgentVersions;
import com.torronix.develocity.preview.PreviewAgentVersions;
import com.torronix.develocity.preview.PreviewToolVersions;
import com.torronix.enterprise.java.common.ErrorFactory;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.enterprise.version.buildagent.BuildAgentVersion;
import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.enterprise.version.buildagent.BuildToolVersion;
import com.torronix.enterprise.version.release.RpcDescriptor;
import com.torronix.enterprise.version.release.ReleaseVersions;
import com.torronix.enterprise.version.releases.KnownAgentVersions;
import com.torronix.enterprise.version.releases.KnownVersions;
import com.torronix.obfuscation.KeepProperties;

/**
 * This maintains the coupling between the version of the build tool and the
 * version of the build agent.
 */
@KeepProperties
public final class BuildVersion {
    // latest supported build tool and agent versions
    public static final BuildVersion LATEST_GRADLE = new BuildVersion(KnownVersions.LATEST, KnownAgentVersions.AGENT_BE);
    /**
     * Pairs a ReleaseVersions tool constant with an RpcDescriptor agent constant, the same two
     * families that the MAVEN branches below compare against.
     */
    public static final BuildVersion LATEST_MAVEN = new BuildVersion(ReleaseVersions.RELEASE_S, RpcDescriptor.RPC_BL);

    /**
     * Copies the toolVersion and agentVersion fields of the combined value into a new instance. A
     * null argument fails with NullPointerException when the first field is read.
     */
    public static BuildVersion fromBuildAgentToolVersion(BuildAgentToolVersion buildAgentToolVersion) {
        BuildToolVersion buildToolVersion = buildAgentToolVersion.toolVersion;
        BuildAgentVersion buildAgentVersion = buildAgentToolVersion.agentVersion;
        return new BuildVersion(buildToolVersion, buildAgentVersion);
    }

    /**
     * Both references are final and are set only in the constructor; neither is checked for null,
     * and a null part makes every check, equals, hashCode and toString throw NullPointerException.
     */
    public final BuildToolVersion buildToolVersion;
    public final BuildAgentVersion buildAgentVersion;

    /**
     * Stores the two parts as given without validation; nothing here ties the tool version to a
     * particular BuildToolType, so the caller must pair matching families.
     */
    public BuildVersion(BuildToolVersion buildToolVersion, BuildAgentVersion buildAgentVersion) {
        this.buildToolVersion = buildToolVersion;
        this.buildAgentVersion = buildAgentVersion;
    }

    /**
     * Private helper used by isNotBaseToolOrCd; it makes the same comparison as the public
     * isAgentAtLeastBmPublic.
     */
    private boolean isAgentAtLeastBm() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BM);
    }

    public boolean isToolAtLeastBI() {
        return buildToolVersion.isAtLeast(KnownVersions.V2_4);
    }

    /**
     * This is an equality test, so it returns true for every tool version except one that equals
     * V2_9 exactly, whether the version is older or newer. isNotBaseToolVersion makes the same
     * test.
     */
    public boolean isToolNotBaseVersion() {
        return !buildToolVersion.equals(KnownVersions.V2_9);
    }

    public boolean isAgentAtLeastBmPublic() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BM);
    }

    /**
     * Both parts must pass; the agent comparison runs first, and a failing agent skips the tool
     * comparison.
     */
    public boolean isAgentAtLeastXAndToolAl() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_X) && buildToolVersion.isAtLeast(KnownVersions.V7_1);
    }

    public boolean isNotBaseToolVersion() {
        return !buildToolVersion.equals(KnownVersions.V2_9);
    }

    /**
     * GRADLE depends only on the tool version, MAVEN and BAZEL always pass, and SBT depends only
     * on the agent. Any other type, such as NPM, reaches the default arm and throws; a null type
     * makes the switch itself throw NullPointerException.
     */
    public boolean isSupportedForBuildTool(BuildToolType buildToolType) {
        switch (buildToolType) {
            case GRADLE:
                return isNotBaseToolVersion();
            case MAVEN:
            case BAZEL:
                return true;
            case SBT:
                return buildAgentVersion.isAtLeast(PreviewAgentVersions.VERSION_1_3);
            default:
                throw ErrorFactory.create(buildToolType);
        }
    }

    /**
     * The comparison is strictly newer than V2_9, so V2_9 itself returns false, while
     * isToolNotBaseVersion also returns true for versions older than V2_9.
     */
    public boolean isToolNewerThanBD() {
        return buildToolVersion.isNewerThan(KnownVersions.V2_9);
    }

    public boolean isToolAtLeastAz2() {
        return buildToolVersion.isAtLeast(KnownVersions.AZ);
    }

    /**
     * Only MAVEN and SBT are handled; GRADLE and every other type throw through the default arm.
     */
    public boolean isAgentSupportedForBuildTool(BuildToolType buildToolType) {
        switch (buildToolType) {
            case MAVEN:
                return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AG);
            case SBT:
                return buildAgentVersion.isAtLeast(PreviewAgentVersions.VERSION_1_0);
            default:
                throw ErrorFactory.create(buildToolType);
        }
    }

    /**
     * GRADLE needs both the tool and the agent thresholds, while NPM needs only the agent; the
     * GRADLE condition is the same as isToolAndAgentAtLeastBtBt.
     */
    public boolean isCompatibleForBuildTool(BuildToolType buildToolType) {
        switch (buildToolType) {
            case GRADLE:
                return buildToolVersion.isAtLeast(KnownVersions.V3_5) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BT);
            case NPM:
                return buildAgentVersion.isAtLeast(LegacyAgentVersions.VERSION_3_0_0);
            default:
                throw ErrorFactory.create(buildToolType);
        }
    }

    public boolean isAgentAtLeastX() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_X);
    }

    /**
     * Passes whenever the tool is not exactly V2_9, and otherwise falls back to the agent check.
     * Example: tool V2_9 with an agent below AGENT_BM gives false || false, so false.
     */
    public boolean isNotBaseToolOrCd() {
        return !buildToolVersion.equals(KnownVersions.V2_9) || isAgentAtLeastBm();
    }

    /**
     * This is the negation of requiring both tool at least BO and agent at least AGENT_BK: it is
     * true as soon as either part is below its threshold and false only when both reach it.
     */
    public boolean isOlderToolOrAgentBk() {
        return !buildToolVersion.isAtLeast(KnownVersions.BO) || !buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BK);
    }

    public boolean isToolAndAgentAtLeastBs() {
        return buildToolVersion.isAtLeast(KnownVersions.BS) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BM);
    }

    /**
     * Uses the same RpcDescriptor threshold as isAgentAtLeastAo and as the MAVEN branch of
     * isSupportedForBuildToolXAlt.
     */
    public boolean isMavenAgentAtLeastAo() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AO);
    }

    public boolean isToolAndAgentAtLeastBsAlt() {
        return buildToolVersion.isAtLeast(KnownVersions.BS) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BM);
    }

    public boolean isToolAndAgentAtLeastBr() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BM) && buildToolVersion.isAtLeast(KnownVersions.BR);
    }

    public boolean isAgentAtLeastAmAndToolAs() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AM_ALT) && buildToolVersion.isAtLeast(KnownVersions.AS);
    }

    public boolean isToolAtLeastBaAndAgentAp() {
        return buildToolVersion.isAtLeast(KnownVersions.BA) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AP_ALT);
    }

    public boolean isAgentAtLeastAmAndToolBb() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AM_ALT) && buildToolVersion.isAtLeast(KnownVersions.BB);
    }

    public boolean isToolAtLeastBb() {
        return buildToolVersion.isAtLeast(KnownVersions.BB);
    }

    /**
     * Each type uses its own constant family for the threshold, KnownAgentVersions for GRADLE and
     * RpcDescriptor for MAVEN; all other types throw.
     */
    public boolean isAgentAtLeastAqForBuildTool(BuildToolType buildToolType) {
        switch (buildToolType) {
            case GRADLE:
                return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AQ);
            case MAVEN:
                return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_BX);
            default:
                throw ErrorFactory.create(buildToolType);
        }
    }

    /**
     * GRADLE requires tool at least V7_3 and agent at least AGENT_AM, while MAVEN looks only at
     * the agent.
     */
    public boolean isToolAndAgentAtLeastAiForBuildTool(BuildToolType buildToolType) {
        switch (buildToolType) {
            case GRADLE:
                return buildToolVersion.isAtLeast(KnownVersions.V7_3) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AM);
            case MAVEN:
                return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AV);
            default:
                throw ErrorFactory.create(buildToolType);
        }
    }

    /**
     * The GRADLE branch compares the tool version, but the MAVEN branch compares the agent version
     * against RPC_AK.
     */
    public boolean isToolAtLeastAxForBuildTool(BuildToolType buildToolType) {
        switch (buildToolType) {
            case GRADLE:
                return buildToolVersion.isAtLeast(KnownVersions.AX);
            case MAVEN:
                return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AK);
            default:
                throw ErrorFactory.create(buildToolType);
        }
    }

    /**
     * Same split as the previous check: the tool version for GRADLE and the agent version for
     * MAVEN. The GRADLE threshold matches isPostGradleOriginExecutionTimeComputationChange.
     */
    public boolean isToolAtLeastAjForBuildTool(BuildToolType buildToolType) {
        switch (buildToolType) {
            case GRADLE:
                return buildToolVersion.isAtLeast(KnownVersions.ORIGIN_EXECUTION_TIME_COMPUTATION_CHANGE);
            case MAVEN:
                return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AX);
            default:
                throw ErrorFactory.create(buildToolType);
        }
    }

    public boolean isAgentAtLeastAzForBuildTool(BuildToolType buildToolType) {
        switch (buildToolType) {
            case GRADLE:
                return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AZ);
            case MAVEN:
                return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AW);
            default:
                throw ErrorFactory.create(buildToolType);
        }
    }

    /**
     * MAVEN shares the RPC_AX threshold with the MAVEN branch of isToolAtLeastAjForBuildTool, so
     * both checks give the same MAVEN answer.
     */
    public boolean isAgentAtLeastApForBuildTool(BuildToolType buildToolType) {
        switch (buildToolType) {
            case GRADLE:
                return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AP);
            case MAVEN:
                return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AX);
            default:
                throw ErrorFactory.create(buildToolType);
        }
    }

    public boolean isAgentAtLeastBw() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BW);
    }

    public boolean isAgentAtLeastBwAlt() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BW);
    }

    /**
     * This switch expression has no default arm, which compiles only because every BuildToolType
     * constant is listed; adding a constant to the enum stops it compiling until a branch is
     * added. BAZEL always returns true and NPM, DOCKER and PYTHON always return false. It is also
     * the first gate of isSupportedWithJdkCheck.
     */
    public boolean isAgentAtLeastAForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_A);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_Z);
            case BAZEL -> true;
            case SBT -> buildAgentVersion.isAtLeast(PreviewAgentVersions.VERSION_1_1);
            case NPM, DOCKER, PYTHON -> false;
        };
    }

    /**
     * Same comparison as isToolAndAgentAtLeastAzAlt, which isSupportedByConfigurationCacheOrAgent
     * uses as its fallback.
     */
    public boolean isToolAndAgentAtLeastAzBw() {
        return buildToolVersion.isAtLeast(KnownVersions.AB_ALT) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AZ);
    }

    public boolean isToolAtLeastAo() {
        return buildToolVersion.isAtLeast(KnownVersions.AO);
    }

    public boolean isToolAndAgentAtLeastAzAlt() {
        return buildToolVersion.isAtLeast(KnownVersions.AB_ALT) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AZ);
    }

    /**
     * The tool version picks the rule: at or above W only the agent is compared, against AGENT_AA;
     * below W both parts must pass isToolAndAgentAtLeastAzAlt. The W test must come first, or the
     * AGENT_AZ rule would also apply to newer tools. Example: a tool below W and below AB_ALT
     * returns false whatever the agent is.
     */
    public boolean isSupportedByConfigurationCacheOrAgent() {
        if (buildToolVersion.isAtLeast(KnownVersions.W)) {
            return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AA);
        }
        return isToolAndAgentAtLeastAzAlt();
    }

    public boolean isToolAtLeastIAndAgentX() {
        return buildToolVersion.isAtLeast(KnownVersions.I) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_X);
    }

    /**
     * Differs from isToolAtLeastIAndAgentX only in the agent constant.
     */
    public boolean isToolAtLeastIAndAgentA() {
        return buildToolVersion.isAtLeast(KnownVersions.I) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_A);
    }

    /**
     * Takes no BuildToolType, yet always compares against an RpcDescriptor constant, the family
     * that the MAVEN branches use; the same holds for the next few agent checks.
     */
    public boolean isAgentAtLeastBu() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_BU);
    }

    public boolean isAgentAtLeastAq() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AQ);
    }

    public boolean isAgentAtLeastT() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_T);
    }

    /**
     * Compares the tool to ReleaseVersions.V4_0_0 and the agent to RpcDescriptor.RPC_N, the two
     * families seen in LATEST_MAVEN.
     */
    public boolean isToolAndAgentAtLeastCAndN() {
        return buildToolVersion.isAtLeast(ReleaseVersions.V4_0_0) && buildAgentVersion.isAtLeast(RpcDescriptor.RPC_N);
    }

    public boolean isAgentAtLeastAD() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AD);
    }

    public boolean isAgentAtLeastBx() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_BX);
    }

    /**
     * The agent half is delegated to isAgentAtLeastAYAgain, so the agent threshold is AGENT_AY;
     * isAgentAndToolAtMostAO builds on this check.
     */
    public boolean isToolAtLeastBjAndAj() {
        return buildToolVersion.isAtLeast(KnownVersions.BJ) && isAgentAtLeastAYAgain();
    }

    /**
     * The pair tool at least BE and agent at least AGENT_AU is also computed by
     * isToolAndAgentAtLeastBeAUAlt, isToolAndAgentAtLeastBeAUTwo and
     * isToolAndAgentAtLeastBeAUThree; each is written out separately, so editing one leaves the
     * others unchanged.
     */
    public boolean isToolAndAgentAtLeastBeAU() {
        return buildToolVersion.isAtLeast(KnownVersions.BE) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AU);
    }

    public boolean isToolAndAgentAtLeastBtBt() {
        return buildToolVersion.isAtLeast(KnownVersions.V3_5) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BT);
    }

    public boolean isToolAndAgentAtLeastBsBn() {
        return buildToolVersion.isAtLeast(KnownVersions.BS) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BN);
    }

    public boolean isAgentAtLeastAY() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AY);
    }

    public boolean isToolAndAgentAtLeastBfAY() {
        return buildToolVersion.isAtLeast(KnownVersions.BF) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AY);
    }

    public boolean isToolAndAgentAtLeastBfAYAlt() {
        return buildToolVersion.isAtLeast(KnownVersions.BF) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AY);
    }

    public boolean isToolAndAgentAtLeastBeAUAlt() {
        return buildToolVersion.isAtLeast(KnownVersions.BE) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AU);
    }

    /**
     * Same condition as isAgentAtLeastAmAndToolAs with the operands in the other order; because &&
     * short-circuits, the only difference is which part is compared first.
     */
    public boolean isToolAndAgentAtLeastSAM() {
        return buildToolVersion.isAtLeast(KnownVersions.AS) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AM_ALT);
    }

    public boolean isAgentAtLeastAM() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AM_ALT);
    }

    public boolean isToolAndAgentAtLeastBeAUTwo() {
        return buildToolVersion.isAtLeast(KnownVersions.BE) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AU);
    }

    public boolean isToolAtLeastBeAndAgentBd() {
        return buildToolVersion.isAtLeast(KnownVersions.BE) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BD);
    }

    public boolean isAgentAtLeastAU() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AU);
    }

    public boolean isToolAndAgentAtLeastBeAUThree() {
        return buildToolVersion.isAtLeast(KnownVersions.BE) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AU);
    }

    public boolean isAgentAtLeastAUAlt() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AU);
    }

    /**
     * Adds an upper bound to isToolAtLeastBjAndAj. The tool must lie between BJ and AO_ALT,
     * inclusive at both ends, and the agent must be at least AGENT_AY.
     */
    public boolean isAgentAndToolAtMostAO() {
        return isToolAtLeastBjAndAj() && buildToolVersion.isAtMost(KnownVersions.AO_ALT);
    }

    public boolean isAgentAtLeastAG() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AG);
    }

    /**
     * GRADLE compares against AGENT_T and MAVEN against RPC_W; every other type throws from the
     * default arm.
     */
    public boolean isAgentAtLeastTForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_T);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_W);
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    public boolean isAgentAtLeastBwAgain() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BW);
    }

    public boolean isToolAtLeastAN() {
        return buildToolVersion.isAtLeast(KnownVersions.AN);
    }

    public boolean isToolAtLeastAz() {
        return buildToolVersion.isAtLeast(KnownVersions.AZ);
    }

    public boolean isToolAtLeastAzAgain() {
        return buildToolVersion.isAtLeast(KnownVersions.AZ);
    }

    public boolean isToolAtLeastW() {
        return buildToolVersion.isAtLeast(KnownVersions.W);
    }

    public boolean isToolAtLeastWAgain() {
        return buildToolVersion.isAtLeast(KnownVersions.W);
    }

    public boolean isToolAtLeastAoAgain() {
        return buildToolVersion.isAtLeast(KnownVersions.AO);
    }

    /**
     * GRADLE, BAZEL and NPM are always true and MAVEN is gated on the agent. SBT, DOCKER and
     * PYTHON reach the default arm and throw rather than returning false.
     */
    public boolean isSupportedForGradleBazelNpm(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE, BAZEL, NPM -> true;
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_BS);
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    /**
     * Each type uses a different family: KnownVersions plus KnownAgentVersions for GRADLE,
     * RpcDescriptor for MAVEN, PreviewAgentVersions for SBT and LegacyAgentVersions for NPM.
     * DOCKER always passes, and BAZEL and PYTHON throw.
     */
    public boolean isSupportedForDockerAndSbt(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildToolVersion.isAtLeast(KnownVersions.BI) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BD);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_BS);
            case SBT -> buildAgentVersion.isAtLeast(PreviewAgentVersions.VERSION_1_0);
            case NPM -> buildAgentVersion.isAtLeast(LegacyAgentVersions.VERSION_3_0_0);
            case DOCKER -> true;
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    public boolean isAgentAtLeastW() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_W);
    }

    /**
     * GRADLE compares the tool version with BH, while every other listed type compares the agent;
     * PYTHON uses EarlyAgentVersions, and only BAZEL and DOCKER throw.
     */
    public boolean isAgentAtLeastHForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildToolVersion.isAtLeast(KnownVersions.BH);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_BS);
            case SBT -> buildAgentVersion.isAtLeast(PreviewAgentVersions.VERSION_1_0);
            case NPM -> buildAgentVersion.isAtLeast(LegacyAgentVersions.VERSION_0_10_0);
            case PYTHON -> buildAgentVersion.isAtLeast(EarlyAgentVersions.VERSION_0_10);
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    public boolean isAgentAtLeastBc() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_BC);
    }

    /**
     * Uses a LegacyAgentVersions constant, the family that the NPM branches use; the next check
     * and isAgentAtLeastJ both compare against VERSION_2_0_0.
     */
    public boolean isAgentAtLeastCcH() {
        return buildAgentVersion.isAtLeast(LegacyAgentVersions.VERSION_1_0_1);
    }

    public boolean isAgentAtLeastCcJ() {
        return buildAgentVersion.isAtLeast(LegacyAgentVersions.VERSION_2_0_0);
    }

    /**
     * BAZEL and SBT return false explicitly, while NPM, DOCKER and PYTHON throw through the
     * default arm. The GRADLE branch matches isToolAndAgentAtLeastBsBn.
     */
    public boolean isSupportedForBuildToolBnSbt(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildToolVersion.isAtLeast(KnownVersions.BS) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BN);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_BS);
            case BAZEL, SBT -> false;
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    public boolean isToolAndAgentAtLeastBjBf() {
        return buildToolVersion.isAtLeast(KnownVersions.BJ) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BF);
    }

    public boolean isAgentAtLeastAYAgain() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AY);
    }

    public boolean isToolAndAgentAtLeastAJ() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AG) && buildToolVersion.isAtLeast(KnownVersions.AJ);
    }

    public boolean isAgentAtLeastAj2() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AJ);
    }

    public boolean isToolAndAgentAtLeastBsBnAgain() {
        return buildToolVersion.isAtLeast(KnownVersions.BS) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BN);
    }

    /**
     * The GRADLE branch is the same condition as isToolAndAgentAtLeastMH.
     */
    public boolean isSupportedForGradleMavenM(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildToolVersion.isAtLeast(KnownVersions.M) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_H);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_BX);
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    /**
     * MAVEN is always false, so only GRADLE can return true; its condition matches
     * isToolAndAgentAtLeastAJ.
     */
    public boolean isSupportedForGradleMavenJ(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildToolVersion.isAtLeast(KnownVersions.AJ) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AG);
            case MAVEN -> false;
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    public boolean isToolAndAgentAtLeastAEJ() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AE) && buildToolVersion.isAtLeast(KnownVersions.AJ);
    }

    /**
     * The tool and the agent are each compared against a constant named T, but from different
     * families. isAoAndToolOlderThanJ and isAoAndAgentAtMostNAndJ start from this check.
     */
    public boolean isToolAndAgentAtLeastTT() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_T) && buildToolVersion.isAtLeast(KnownVersions.T);
    }

    public boolean isToolOlderThanM() {
        return buildToolVersion.isOlderThan(KnownVersions.M);
    }

    public boolean isAgentAtLeastK() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_K);
    }

    public boolean isToolAtLeastN() {
        return buildToolVersion.isAtLeast(ReleaseVersions.V3_5_0);
    }

    public boolean isToolAtLeastC3() {
        return buildToolVersion.isAtLeast(ReleaseVersions.V4_0_0);
    }

    /**
     * True for agents at least RPC_AW but still below RPC_AN; if RPC_AN is not above RPC_AW, no
     * agent fits and the result is always false.
     */
    public boolean isAgentAtLeastWAndNotN() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AW) && !buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AN);
    }

    public boolean isAgentAtLeastN() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AN);
    }

    /**
     * Passes with either a new enough agent or an old enough tool; the only failing case is an
     * agent below RPC_O together with a tool above V3_3_9.
     */
    public boolean isAgentAtLeastOOrToolAtMostO() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_O) || buildToolVersion.isAtMost(ReleaseVersions.V3_3_9);
    }

    /**
     * Because && binds tighter than ||, this is three alternatives: agent at least AGENT_K; agent
     * at least AGENT_T with a tool older than M; or agent at least AGENT_AX with the flag false.
     * Example: an agent that passes only the AGENT_AX test returns true when
     * withConfigurationCache is false and false when it is true.
     */
    public boolean isSupportedForConfigurationCacheMode(boolean withConfigurationCache) {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_K)
            || buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_T) && buildToolVersion.isOlderThan(KnownVersions.M)
            || buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AX) && !withConfigurationCache;
    }

    public boolean isAgentAtLeastAv() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AV);
    }

    public boolean isAgentAtLeastI2() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AI);
    }

    public boolean isAgentAtLeastH() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AH_ALT);
    }

    /**
     * execution means the tool is in [BO, BL), and the second flag means the agent is in
     * [AGENT_AY, AGENT_AT). The result is false only when both windows hold; if either window is
     * empty, the method always returns true.
     */
    public boolean isNotBothExecutionConditions() {
        boolean execution = buildToolVersion.isAtLeast(KnownVersions.BO) && !buildToolVersion.isAtLeast(KnownVersions.BL);
        boolean onOrAfterJ = isAgentAtLeastAYAgain() && !buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AT);
        return !(execution && onOrAfterJ);
    }

    public boolean isAgentAtLeastAE() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AE);
    }

    public boolean isAgentAtLeastAF() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AF);
    }

    public boolean isPostGradleOriginExecutionTimeComputationChange() {
        return buildToolVersion.isAtLeast(KnownVersions.ORIGIN_EXECUTION_TIME_COMPUTATION_CHANGE);
    }

    public boolean isAgentAtLeastC() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AC_ALT);
    }

    /**
     * True outside the half-open agent range [RPC_AC_ALT, RPC_Z), that is, for agents older than
     * RPC_AC_ALT or at least RPC_Z.
     */
    public boolean isAgentOlderThanCOrAtLeastZ() {
        return buildAgentVersion.isOlderThan(RpcDescriptor.RPC_AC_ALT) || buildAgentVersion.isAtLeast(RpcDescriptor.RPC_Z);
    }

    public boolean isToolAtLeastAjAgain() {
        return buildToolVersion.isAtLeast(KnownVersions.ORIGIN_EXECUTION_TIME_COMPUTATION_CHANGE);
    }

    public boolean isToolAtLeastWAgainTwo() {
        return buildToolVersion.isAtLeast(KnownVersions.W);
    }

    public boolean isToolAtLeastZ() {
        return buildToolVersion.isAtLeast(KnownVersions.Z);
    }

    /**
     * Only MAVEN is gated. NPM and DOCKER throw, while GRADLE, BAZEL, SBT and PYTHON always pass.
     */
    public boolean isSupportedForGradleBazelSbtPython(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE, BAZEL, SBT, PYTHON -> true;
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AX);
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    /**
     * Exhaustive switch expression: only GRADLE and MAVEN compare anything, and every remaining
     * type returns true.
     */
    public boolean isAgentAtLeastMForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_M);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_M);
            case BAZEL, SBT, NPM, DOCKER, PYTHON -> true;
        };
    }

    /**
     * Every arm matches isAgentAtLeastORForBuildTool; types other than GRADLE and MAVEN return
     * false instead of throwing.
     */
    public boolean isAgentAtLeastOForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_O);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_R);
            case BAZEL, SBT, NPM, DOCKER, PYTHON -> false;
        };
    }

    public boolean isAgentAtLeastORForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_O);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_R);
            case BAZEL, SBT, NPM, DOCKER, PYTHON -> false;
        };
    }

    public boolean isToolAtLeastAe() {
        return buildToolVersion.isAtLeast(KnownVersions.AE);
    }

    /**
     * GRADLE compares the tool version against AE, the same test as isToolAtLeastAe, while MAVEN
     * compares the agent.
     */
    public boolean isAgentAtLeastAtForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildToolVersion.isAtLeast(KnownVersions.AE);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AT);
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    /**
     * False only when the agent is both at least and at most RPC_AR, that is, when it compares
     * equal to RPC_AR; any agent above or below it returns true.
     */
    public boolean isAgentNotWithinAr() {
        return !buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AR) || !buildAgentVersion.isAtMost(RpcDescriptor.RPC_AR);
    }

    public boolean isToolAtLeastAeAgain() {
        return buildToolVersion.isAtLeast(KnownVersions.AE);
    }

    public boolean isAgentAtLeastAR() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AR_ALT);
    }

    public boolean isAgentAtLeastBxAgain() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_BX);
    }

    /**
     * The thresholds differ from isAgentAtLeastAqForBuildTool: AGENT_AK for GRADLE and RPC_AQ for
     * MAVEN.
     */
    public boolean isAgentAtLeastAqForBuildToolAlt(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AK);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AQ);
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    public boolean isAgentAtLeastAj() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AJ);
    }

    public boolean isAgentAtLeastAjAlt() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AJ);
    }

    /**
     * The complement of isToolAtLeastAe and isToolAtLeastAeAgain, written as a negated isAtLeast.
     */
    public boolean isToolOlderThanAe() {
        return !buildToolVersion.isAtLeast(KnownVersions.AE);
    }

    public boolean isToolAtLeastAj() {
        return buildToolVersion.isAtLeast(KnownVersions.ORIGIN_EXECUTION_TIME_COMPUTATION_CHANGE);
    }

    public boolean isToolAtLeastAb() {
        return buildToolVersion.isAtLeast(KnownVersions.AB);
    }

    public boolean isToolAtLeastAbAgain() {
        return buildToolVersion.isAtLeast(KnownVersions.AB);
    }

    public boolean isToolAtLeastZAgain() {
        return buildToolVersion.isAtLeast(KnownVersions.Z);
    }

    public boolean isToolAtLeastH() {
        return buildToolVersion.isAtLeast(KnownVersions.H);
    }

    /**
     * An agent at least RPC_T_ALT accepts any tool, and an older agent accepts only tools at most
     * RELEASE_R. Example: an agent below RPC_T_ALT with a tool above RELEASE_R returns false.
     */
    public boolean isMavenBuildToolSupportedByBuildAgent() {
        if (buildAgentVersion.isAtLeast(RpcDescriptor.RPC_T_ALT)) {
            return true;
        }
        return buildToolVersion.isAtMost(ReleaseVersions.RELEASE_R);
    }

    /**
     * GRADLE needs tool at least AV and agent at least AGENT_AJ, MAVEN needs only the agent, and
     * all other types return false.
     */
    public boolean isSupportedForBuildToolXAlt(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildToolVersion.isAtLeast(KnownVersions.AV) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AJ);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AO);
            case BAZEL, SBT, NPM, DOCKER, PYTHON -> false;
        };
    }

    /**
     * GRADLE looks only at the tool and MAVEN only at the agent.
     */
    public boolean isAgentAtLeastYForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildToolVersion.isAtLeast(KnownVersions.AV);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AK);
            case BAZEL, SBT, NPM, DOCKER, PYTHON -> false;
        };
    }

    public boolean isAgentAtLeastAo() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AO);
    }

    public boolean isAgentAtLeastC2() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_C);
    }

    public boolean isAgentAtLeastI() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_I);
    }

    /**
     * Adds tool at least AB and agent at least AGENT_AJ on top of
     * isSupportedByConfigurationCacheOrAgent, which runs first; when it returns false, the other
     * two comparisons are skipped.
     */
    public boolean isSupportedByAgentAndTool() {
        return isSupportedByConfigurationCacheOrAgent() && buildToolVersion.isAtLeast(KnownVersions.AB) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AJ);
    }

    /**
     * BAZEL is not listed, so it reaches the default arm and throws, while SBT, NPM, DOCKER and
     * PYTHON always pass.
     */
    public boolean isSupportedForBuildToolZ(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AJ);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AO);
            case SBT, NPM, DOCKER, PYTHON -> true;
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    public boolean isToolAndAgentAtLeastZAf() {
        return buildToolVersion.isAtLeast(KnownVersions.Z) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AF);
    }

    public boolean isToolAtLeastAN2() {
        return buildToolVersion.isAtLeast(KnownVersions.AN);
    }

    public boolean isToolAtLeastZAgainTwo() {
        return buildToolVersion.isAtLeast(KnownVersions.Z);
    }

    /**
     * MAVEN always passes, and every type other than GRADLE and MAVEN throws.
     */
    public boolean isToolAndAgentAtLeastBsBnForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildToolVersion.isAtLeast(KnownVersions.BS) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_BN);
            case MAVEN -> true;
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    public boolean isAgentAtLeastAd() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AD);
    }

    /**
     * Exhaustive: GRADLE, SBT and NPM pass unconditionally, BAZEL, PYTHON and DOCKER fail, and
     * MAVEN uses the isAgentAtLeastAd threshold.
     */
    public boolean isAgentAtLeastAdForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE, SBT, NPM -> true;
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AD);
            case BAZEL, PYTHON, DOCKER -> false;
        };
    }

    public boolean isToolAtLeastS() {
        return buildToolVersion.isAtLeast(KnownVersions.S);
    }

    /**
     * GRADLE compares the tool with W, and MAVEN compares the agent with RPC_AF_ALT.
     */
    public boolean isToolAtLeastWForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildToolVersion.isAtLeast(KnownVersions.W);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AF_ALT);
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    /**
     * Private helper evaluated first in isSupportedByAllFeatures; isAgentAtLeastAaAlt makes the
     * same comparison publicly.
     */
    private boolean isAgentAtLeastAa() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AA);
    }

    public boolean isToolAndAgentAtLeastHL() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_H) && buildToolVersion.isAtLeast(KnownVersions.L);
    }

    /**
     * A conjunction of four checks evaluated left to right with short-circuiting: agent AGENT_AA;
     * agent AGENT_AM_ALT with tool BB; tool BS with agent AGENT_BM; and agent AGENT_AG with tool
     * AJ. The first check that fails ends the evaluation.
     */
    public boolean isSupportedByAllFeatures() {
        return isAgentAtLeastAa() && isAgentAtLeastAmAndToolBb() && isToolAndAgentAtLeastBsAlt() && isToolAndAgentAtLeastAJ();
    }

    public boolean isAgentAtLeastAaAlt() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AA);
    }

    public boolean isAgentAtLeastAc() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AC);
    }

    /**
     * Returns true early when the tool is at least V3_9_0 and the agent is below RPC_AE, without
     * looking at the later ranges.
     */
    public boolean isOlderToolOrAgentCombined() {
        if (buildToolVersion.isAtLeast(ReleaseVersions.V3_9_0) && !buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AE)) {
            return true;
        }
        // Returns false when the tool is outside [V3_10_0, V4_0_0) and also below V4_1_0, so only
        // tools in [V3_10_0, V4_0_0) or at least V4_1_0 reach the last line.
        if (!buildToolVersion.isAtLeast(ReleaseVersions.V3_10_0) || buildToolVersion.isAtLeast(ReleaseVersions.V4_0_0)) {
            if (!buildToolVersion.isAtLeast(ReleaseVersions.V4_1_0)) {
                return false;
            }
        }
        // For the tools that reach this line, the result is true exactly when the agent is below
        // RPC_B.
        return !buildAgentVersion.isAtLeast(RpcDescriptor.RPC_B);
    }

    /**
     * Passes false, so a tool at least V9_9_0 is judged against RPC_AH.
     */
    public boolean isNeedsDefaultTestCompile() {
        return isAgentAtLeastTestCompileOrBuild(false);
    }

    /**
     * Passes true, so a tool at least V9_9_0 is judged against RPC_Z_ALT; for lower tools, both
     * wrappers give the same answer.
     */
    public boolean isNeedsTestCompile() {
        return isAgentAtLeastTestCompileOrBuild(true);
    }

    /**
     * Returns true when the agent is below a threshold chosen by the tool version; a tool below
     * both V9_9_0 and V3_9_0 always returns false.
     */
    private boolean isAgentAtLeastTestCompileOrBuild(boolean testCompile) {
        // Checked before V3_9_0 so that a tool passing both tests uses the flag-dependent
        // threshold instead of RPC_AQ.
        if (buildToolVersion.isAtLeast(ReleaseVersions.V9_9_0)) {
            return !buildAgentVersion.isAtLeast(testCompile ? RpcDescriptor.RPC_Z_ALT : RpcDescriptor.RPC_AH);
        }
        // The testCompile flag has no effect in this branch.
        if (buildToolVersion.isAtLeast(ReleaseVersions.V3_9_0)) {
            return !buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AQ);
        }
        return false;
    }

    public boolean isToolAtLeastT() {
        return buildToolVersion.isAtLeast(KnownVersions.T);
    }

    public boolean isToolAtLeastTAgain() {
        return buildToolVersion.isAtLeast(KnownVersions.T);
    }

    /**
     * Pairs a ReleaseVersions tool with an RpcDescriptor agent; isToolAndAgentAtLeastWW differs
     * only in the agent constant.
     */
    public boolean isToolAndAgentAtLeastWAd() {
        return buildToolVersion.isAtLeast(ReleaseVersions.V3_9_0) && buildAgentVersion.isAtLeast(RpcDescriptor.RPC_AA);
    }

    public boolean isToolAtLeastF4() {
        return buildToolVersion.isAtLeast(KnownVersions.F);
    }

    public boolean isToolAtLeastR() {
        return buildToolVersion.isAtLeast(KnownVersions.R);
    }

    public boolean isToolAndAgentAtLeastWW() {
        return buildToolVersion.isAtLeast(ReleaseVersions.V3_9_0) && buildAgentVersion.isAtLeast(RpcDescriptor.RPC_W);
    }

    public boolean isToolAndAgentAtLeastRT() {
        return buildToolVersion.isAtLeast(KnownVersions.R) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_T);
    }

    /**
     * An upper bound on the agent: AGENT_T itself passes, and newer agents fail.
     */
    public boolean isToolAtLeastPAndAgentAtMostT() {
        return buildToolVersion.isAtLeast(KnownVersions.P) && buildAgentVersion.isAtMost(KnownAgentVersions.AGENT_T);
    }

    public boolean isToolAtLeastPAndAgentAtLeastO() {
        return buildToolVersion.isAtLeast(KnownVersions.P) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_O);
    }

    public boolean isToolAndAgentAtLeastTO() {
        return buildToolVersion.isAtLeast(KnownVersions.T) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_O);
    }

    public boolean isAgentAtLeastO() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_O);
    }

    public boolean isAgentAtLeastR() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_R);
    }

    public boolean isToolAndAgentAtLeastUG() {
        return buildAgentVersion.isAtLeast(RpcDescriptor.RPC_U) && buildToolVersion.isAtLeast(ReleaseVersions.V3_6_3);
    }

    /**
     * The agent must lie in [AGENT_AZ, AGENT_S), with the lower end inclusive and the upper end
     * exclusive, and the tool must be at least P.
     */
    public boolean isToolAndAgentInRangeAz() {
        return buildToolVersion.isAtLeast(KnownVersions.P) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AZ) && buildAgentVersion.isOlderThan(KnownAgentVersions.AGENT_S);
    }

    /**
     * Half-open range [M, K), so K itself is excluded.
     */
    public boolean isToolInRangeMK() {
        return buildToolVersion.isAtLeast(KnownVersions.M) && buildToolVersion.isOlderThan(KnownVersions.K);
    }

    public boolean isToolOlderThanP() {
        return buildToolVersion.isOlderThan(KnownVersions.P);
    }

    public boolean isToolAtLeastF() {
        return buildToolVersion.isAtLeast(KnownVersions.F);
    }

    public boolean isToolAndAgentAtLeastPM() {
        return buildToolVersion.isAtLeast(KnownVersions.P) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_M);
    }

    public boolean isAgentAtLeastM() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_M);
    }

    /**
     * Closed range with both ends inclusive; the lower bound is KnownVersions.AF, not F.
     */
    public boolean isToolInRangeFO() {
        return buildToolVersion.isAtLeast(KnownVersions.AF) && buildToolVersion.isAtMost(KnownVersions.O);
    }

    public boolean isAgentAtLeastKAndToolP() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_K) && buildToolVersion.isAtLeast(KnownVersions.P);
    }

    public boolean isToolAtLeastM() {
        return buildToolVersion.isAtLeast(KnownVersions.M);
    }

    public boolean isToolAtLeastMAgain() {
        return buildToolVersion.isAtLeast(KnownVersions.M);
    }

    /**
     * Expands to tool at least M, agent at least AGENT_T, tool at least T, and tool older than J.
     */
    public boolean isGradleAndJAndNotBroken() {
        return isToolAtLeastMAgain() && isAoAndToolOlderThanJ();
    }

    /**
     * The agent must be at least AGENT_T and at most AGENT_N, and the tool at least T and older
     * than J.
     */
    public boolean isAoAndAgentAtMostNAndJ() {
        return isToolAndAgentAtLeastTT() && buildAgentVersion.isAtMost(KnownAgentVersions.AGENT_N) && isAoAndToolOlderThanJ();
    }

    /**
     * The tool must lie in [T, J), and the agent must be at least AGENT_T.
     */
    public boolean isAoAndToolOlderThanJ() {
        return isToolAndAgentAtLeastTT() && buildToolVersion.isOlderThan(KnownVersions.J);
    }

    /**
     * Compares with KnownVersions.AN, the same as isToolAtLeastAN and isToolAtLeastAN2.
     */
    public boolean isToolAtLeastN2() {
        return buildToolVersion.isAtLeast(KnownVersions.AN);
    }

    public boolean isToolAtLeastF2() {
        return buildToolVersion.isAtLeast(KnownVersions.AF);
    }

    /**
     * Each handled type compares against its own family's FIRST_DEVELOCITY constant, while BAZEL,
     * NPM, DOCKER and PYTHON throw. chooseByBuildToolType depends on this check.
     */
    public boolean isAgentAtLeastDevelocityForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildAgentVersion.isAtLeast(KnownAgentVersions.FIRST_DEVELOCITY);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.FIRST_DEVELOCITY);
            case SBT -> buildAgentVersion.isAtLeast(PreviewAgentVersions.FIRST_DEVELOCITY);
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    public boolean isToolAtLeastK() {
        return buildToolVersion.isAtLeast(KnownVersions.K);
    }

    public boolean isToolAtLeastMAlt() {
        return buildToolVersion.isAtLeast(KnownVersions.M);
    }

    public boolean isToolAndAgentAtLeastMH() {
        return buildToolVersion.isAtLeast(KnownVersions.M) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_H);
    }

    public boolean isToolAndAgentAtLeastMHAlt() {
        return buildToolVersion.isAtLeast(KnownVersions.M) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_H);
    }

    public boolean isToolAtLeastL() {
        return buildToolVersion.isAtLeast(KnownVersions.L);
    }

    public boolean isToolAndAgentAtLeastLH() {
        return buildToolVersion.isAtLeast(KnownVersions.L) && buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_H);
    }

    /**
     * GRADLE compares with AGENT_H and MAVEN with RPC_G.
     */
    public boolean isAgentAtLeastHOrGForBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            case GRADLE -> buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_H);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_G);
            default -> throw ErrorFactory.create(buildToolType);
        };
    }

    public boolean isToolAtLeastJ() {
        return buildToolVersion.isAtLeast(KnownVersions.J);
    }

    public boolean isToolAtLeastK2() {
        return buildToolVersion.isAtLeast(KnownVersions.K);
    }

    public boolean isAgentAtLeastAD2() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_AD);
    }

    /**
     * True when the tool is below AB_ALT, or the agent is at least AGENT_AD, or the tool is at
     * least T. Only a tool at least AB_ALT but below T, together with an agent below AGENT_AD,
     * yields false.
     */
    public boolean isToolNotAtLeastABOrAgentOrBk() {
        return !buildToolVersion.isAtLeast(KnownVersions.AB_ALT) || isAgentAtLeastAD2() || isToolAtLeastT();
    }

    public boolean isAgentAtLeastC3() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_C);
    }

    /**
     * Requires the tool in [AB_ALT, Z) and the flag set. With the flag false the result is false
     * for any version, although the version comparisons still run first.
     */
    public boolean isConfigurationCacheEnabledForTool(boolean isConfigurationCacheEnabled) {
        return buildToolVersion.isAtLeast(KnownVersions.AB_ALT) && buildToolVersion.isOlderThan(KnownVersions.Z) && isConfigurationCacheEnabled;
    }

    /**
     * The comparison is strictly older than PreviewToolVersions.VERSION_1_7_0, so that version
     * itself returns false even with the flag set.
     */
    public boolean isCapturingEnabledForTool(boolean isCapturingEnabled) {
        return buildToolVersion.isOlderThan(PreviewToolVersions.VERSION_1_7_0) && isCapturingEnabled;
    }

    public boolean isJdkBelow17ForTool(int gradleJdkVersion) {
        return gradleJdkVersion < 17 && buildToolVersion.isAtLeast(KnownVersions.I);
    }

    public boolean isToolAtLeastF5() {
        return buildToolVersion.isAtLeast(KnownVersions.F);
    }

    /**
     * The gate: any type for which isAgentAtLeastAForBuildTool is false returns false here, which
     * covers NPM, DOCKER and PYTHON outright.
     */
    public boolean isSupportedWithJdkCheck(BuildToolType buildToolType) {
        if (!isAgentAtLeastAForBuildTool(buildToolType)) {
            return false;
        }
        // BAZEL passes the gate, since it is always true there, but is false here, so only GRADLE,
        // MAVEN and SBT can return true, each needing both thresholds. Example: GRADLE needs the
        // agent at least AGENT_A and at least AGENT_X.
        return switch (buildToolType) {
            case GRADLE -> buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_X);
            case MAVEN -> buildAgentVersion.isAtLeast(RpcDescriptor.RPC_X);
            case SBT -> buildAgentVersion.isAtLeast(PreviewAgentVersions.VERSION_1_4_1);
            case BAZEL, NPM, DOCKER, PYTHON -> false;
        };
    }

    public boolean isAgentAtLeastX3() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_X);
    }

    public boolean isAgentAtLeastU2() {
        return buildAgentVersion.isAtLeast(KnownAgentVersions.AGENT_U);
    }

    public boolean isAgentAtLeastJ() {
        return buildAgentVersion.isAtLeast(LegacyAgentVersions.VERSION_2_0_0);
    }

    public boolean isToolAtLeastS3() {
        return buildToolVersion.isAtLeast(KnownVersions.S);
    }

    public boolean isAgentAtLeastC4() {
        return buildAgentVersion.isAtLeast(LegacyAgentVersions.VERSION_4_0_0);
    }

    /**
     * Throws for BAZEL, NPM, DOCKER and PYTHON through the inner check. Both candidates are
     * evaluated by the caller before the choice, and the chosen one is returned as is, even if it
     * is null.
     */
    public <T> T chooseByBuildToolType(BuildToolType buildToolType, T develocity, T gradleEnterprise) {
        // picks the Develocity value once the agent is at least the first Develocity version for this build tool
        return isAgentAtLeastDevelocityForBuildTool(buildToolType) ? develocity : gradleEnterprise;
    }

    @Override
    public String toString() {
        // Uses asString of each part rather than toString, producing BuildVersion{buildTool=...,
        // buildAgent=...}.
        return "BuildVersion{" +
            "buildTool=" + buildToolVersion.asString() +
            ", buildAgent=" + buildAgentVersion.asString() +
            '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison, together with the final class, means only BuildVersion
        // instances can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        BuildVersion that = (BuildVersion) o;

        // Equality is delegated to the two version objects, so separately built instances with
        // equal parts are equal.
        if (!buildToolVersion.equals(that.buildToolVersion)) return false;
        return buildAgentVersion.equals(that.buildAgentVersion);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * toolHash + agentHash, using the same fields that equals
        // compares; for example, hashes 5 and 7 give 162, and an overflow wraps around.
        int result = buildToolVersion.hashCode();
        result = 31 * result + buildAgentVersion.hashCode();
        return result;
    }
}
