package com.torronix.develocity.aws.auth;

/**
 * Each constant needs a matching case in CredentialsProviders.createProvider, and its required
 * attributes must be checked in AWSCredentialsConfig.validate().
 */
public enum AuthType {

    /**
     * IAM roles for service accounts, using credentials from a web identity token file.
     */
    IRSA,

    /**
     * Use AWS access keys: access key ID and secret access key, optionally with a session token.
     */
    KEYS,

    /**
     * Use the instance profile to retrieve credentials.
     */
    INSTANCE_PROFILE,

    /**
     * Use EKS Pod Identity, retrieving credentials through the container credentials provider.
     */
    POD_IDENTITY,

    /**
     * Use a named profile from the shared AWS credentials configuration.
     */
    PROFILE,

}
